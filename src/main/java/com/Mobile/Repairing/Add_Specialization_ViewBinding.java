/*
 * Connects Add_Specialization's views to its fields when ButterKnife.bind runs. The constructor
 * looks up the button and the text field in the given root and stores them in the activity. It
 * also routes button taps to the activity's Click method through a debouncing listener. unbind
 * undoes all of this and may be called only once per binding.
 */
package com.Mobile.Repairing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Add_Specialization_ViewBinding implements Unbinder {
    private Add_Specialization target;

    private View btnAddSpecializationView;

    @UiThread
    public Add_Specialization_ViewBinding(Add_Specialization target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Add_Specialization_ViewBinding(final Add_Specialization target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // appears in that error.
        view = Utils.findRequiredView(source, R.id.btn_add_specialization, "field 'btn_add_specialization' and method 'Click'");
        target.btn_add_specialization = Utils.castView(view, R.id.btn_add_specialization, "field 'btn_add_specialization'", Button.class);
        btnAddSpecializationView = view;
        // The debouncing listener drops rapid repeat taps, so one tap leads to a single Click
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Click(clicked);
            }
        });
        target.specialization_name = Utils.findRequiredViewAsType(source, R.id.specialization_name, "field 'specialization_name'", EditText.class);
    }

    @Override
    public void unbind() {
        Add_Specialization target = this.target;
        // Clearing target first makes a second unbind throw rather than pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_add_specialization = null;
        target.specialization_name = null;

        // The listener is removed so the view no longer holds a reference back to the activity.
        btnAddSpecializationView.setOnClickListener(null);
        btnAddSpecializationView = null;
    }
}
