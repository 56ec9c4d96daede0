/*
 * Connects ChangePassword's views to its fields when ButterKnife.bind runs. The constructor finds
 * the three password fields, the progress bar and the icon in the given root. It also wires the
 * update button to CLick through a debouncing listener. unbind nulls those fields, removes the
 * listener and may run only once per binding.
 */
package com.Mobile.Repairing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePassword_ViewBinding implements Unbinder {
    private ChangePassword target;

    private View buttonUpdateView;

    @UiThread
    public ChangePassword_ViewBinding(ChangePassword target) {
        // Uses the window's decor view as the root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePassword_ViewBinding(final ChangePassword target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view is not of the
        // expected class, naming the field in the message.
        target.current_password = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'current_password'", EditText.class);
        target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
        target.confirm_new_password = Utils.findRequiredViewAsType(source, R.id.confirm_new_password, "field 'confirm_new_password'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.ic_icon = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_icon'", ImageView.class);
        // The update button has no field in the activity; its view is kept here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.buttonUpdate, "method 'CLick'");
        buttonUpdateView = view;
        // Rapid repeat taps are dropped, so one tap reaches CLick and starts a single update
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.CLick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePassword target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.current_password = null;
        target.new_password = null;
        target.confirm_new_password = null;
        target.progressBar = null;
        target.ic_icon = null;

        buttonUpdateView.setOnClickListener(null);
        buttonUpdateView = null;
    }
}
