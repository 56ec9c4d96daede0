/*
 * Connects Tab_Notification's @BindView fields to views from the inflated layout, and breaks those
 * links again on unbind. The constructor looks up each view once, by ID and type. unbind clears
 * every field and may run only once.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mobile.Repairing.R;

public class Tab_Notification_ViewBinding implements Unbinder {
    private Tab_Notification target;

    /**
     * Each lookup throws if the view is missing or has the wrong class. The quoted field name is
     * used in that error message.
     */
    public Tab_Notification_ViewBinding(Tab_Notification target, View source) {
        this.target = target;

        target.edit_search_notification = Utils.findRequiredViewAsType(source, R.id.saved_search_ET_id, "field 'edit_search_notification'", EditText.class);
        target.notification_recycler = Utils.findRequiredViewAsType(source, R.id.notification_recycler, "field 'notification_recycler'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
        target.ic_menu = Utils.findRequiredViewAsType(source, R.id.ic_menu, "field 'ic_menu'", ImageView.class);
        target.ic_open_inbox = Utils.findRequiredViewAsType(source, R.id.ic_open_inbox, "field 'ic_open_inbox'", ImageView.class);
        target.RL_no_notificaion = Utils.findRequiredViewAsType(source, R.id.RL_no_notificaion, "field 'RL_no_notificaion'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Tab_Notification target = this.target;
        // Setting target to null first makes a second unbind call throw instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds references to views from the
        // destroyed layout.
        target.edit_search_notification = null;
        target.notification_recycler = null;
        target.swiperefresh = null;
        target.progressBar = null;
        target.ic_menu = null;
        target.ic_open_inbox = null;
        target.RL_no_notificaion = null;
    }
}
