/*
 * Connects the view fields of Clinic_Lists to views in its inflated layout and disconnects them
 * again. The constructor runs when Clinic_Lists calls ButterKnife.bind; it looks up each id in the
 * source view and casts the view to the field's type. unbind clears the same six fields.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mobile.Repairing.R;

public class Clinic_Lists_ViewBinding implements Unbinder {
  private Clinic_Lists target;

  public Clinic_Lists_ViewBinding(Clinic_Lists target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all six ids with these types.
    target.clinic_RV = Utils.findRequiredViewAsType(source, R.id.clinic_RV, "field 'clinic_RV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'progressBar'", ProgressBar.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.ic_menu = Utils.findRequiredViewAsType(source, R.id.ic_menu, "field 'ic_menu'", ImageView.class);
    target.ic_open_inbox = Utils.findRequiredViewAsType(source, R.id.ic_open_inbox, "field 'ic_open_inbox'", ImageView.class);
    target.edit_search_notification = Utils.findRequiredViewAsType(source, R.id.saved_search_ET_id, "field 'edit_search_notification'", EditText.class);
  }

  @Override
  public void unbind() {
    Clinic_Lists target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clinic_RV = null;
    target.progressBar = null;
    target.swiperefresh = null;
    target.ic_menu = null;
    target.ic_open_inbox = null;
    target.edit_search_notification = null;
  }
}
