/*
 * Connects Fragment_tab3_profile to the views of an inflated layout and undoes the connection
 * later. The constructor takes the fragment and its root view, looks up each id and stores the
 * view in the matching fragment field. It sends clicks on the two buttons to the fragment's
 * onClick. unbind clears those fields and removes both listeners. It can run only once per
 * binding.
 */
package com.Mobile.Repairing.Tabs_Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Mobile.Repairing.R;

public class Fragment_tab3_profile_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private Fragment_tab3_profile target;

  /**
   * The buttons are kept here as well because unbind nulls the fragment's fields before it
   * detaches the listeners.
   */
  private View btnEditProfileClickable;
  private View btnOpenLoginClickable;

  public Fragment_tab3_profile_ViewBinding(final Fragment_tab3_profile target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it; the description string is
    // used in the error ButterKnife raises if the view is absent or of another type.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'email_tv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.user_pic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'user_pic'", ImageView.class);
    target.profile_text = Utils.findRequiredViewAsType(source, R.id.profile_text, "field 'profile_text'", TextView.class);
    // The button is looked up once as a plain View and then cast, so the same instance goes into
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'btn_edit_profile' and method 'onClick'");
    target.btn_edit_profile = Utils.castView(view, R.id.btn_edit_profile, "field 'btn_edit_profile'", Button.class);
    btnEditProfileClickable = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and passes each accepted
    // click to the fragment's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_login, "field 'btn_open_login' and method 'onClick'");
    target.btn_open_login = Utils.castView(view, R.id.btn_open_login, "field 'btn_open_login'", Button.class);
    btnOpenLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.user_profile_RL = Utils.findRequiredViewAsType(source, R.id.user_profile_RL, "field 'user_profile_RL'", RelativeLayout.class);
    target.user_not_login_RL = Utils.findRequiredViewAsType(source, R.id.user_not_login_RL, "field 'user_not_login_RL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_tab3_profile target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer keeps the detached views alive.
    target.name_tv = null;
    target.email_tv = null;
    target.phone_tv = null;
    target.user_pic = null;
    target.profile_text = null;
    target.btn_edit_profile = null;
    target.btn_open_login = null;
    target.user_profile_RL = null;
    target.user_not_login_RL = null;

    // Removing the listeners drops their reference to the fragment; the Clickable copies are used
    // because target.btn_edit_profile is already null here.
    btnEditProfileClickable.setOnClickListener(null);
    btnEditProfileClickable = null;
    btnOpenLoginClickable.setOnClickListener(null);
    btnOpenLoginClickable = null;
  }
}
