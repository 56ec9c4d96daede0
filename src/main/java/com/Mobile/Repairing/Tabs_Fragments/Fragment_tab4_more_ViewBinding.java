/*
 * Connects Fragment_tab4_more to the views of its inflated layout and releases them on request.
 * The constructor looks up sixteen views by id and stores them in the fragment's fields. It
 * attaches a click listener to thirteen of them, and every listener calls the fragment's single
 * onClick. Each clickable view is also kept in a private field, so unbind can still reach it after
 * the fragment's fields are cleared. unbind is one-shot: a second call throws.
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

public class Fragment_tab4_more_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private Fragment_tab4_more target;

  /**
   * These references live here rather than on the fragment, so unbind still has each clickable
   * view after target's fields are nulled.
   */
  private View fbLinkClickable;
  private View instagramLinkClickable;
  private View youtubeLinkClickable;
  private View whatsAppLinkClickable;
  private View btnLogoutClickable;
  private View rlAddSignupLoginClickable;
  private View rlFeedbackClickable;
  private View rlChangePasswordClickable;
  private View rlEditProfileClickable;
  private View rlChatClickable;
  private View rlAddSpecializationClickable;
  private View rlAccountSettingClickable;
  /**
   * This is the only way to reach the about row, because the fragment declares no field for it.
   */
  private View rlAboutClickable;

  public Fragment_tab4_more_ViewBinding(final Fragment_tab4_more target, View source) {
    this.target = target;

    View view;
    // Fails at construction with a message naming the field if the layout lacks the id or the view
    // has another type.
    target.follow_us = Utils.findRequiredViewAsType(source, R.id.follow_us, "field 'follow_us'", TextView.class);
    target.name_with_role = Utils.findRequiredViewAsType(source, R.id.name_with_role, "field 'name_with_role'", TextView.class);
    // Looked up once as a plain View, cast into the field and then given the listener, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.fb_link, "field 'fb_link' and method 'onClick'");
    target.fb_link = Utils.castView(view, R.id.fb_link, "field 'fb_link'", ImageView.class);
    fbLinkClickable = view;
    // ButterKnife's debouncing listener filters rapid repeat taps and forwards each accepted click
    // to onClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_link, "field 'instagram_link' and method 'onClick'");
    target.instagram_link = Utils.castView(view, R.id.instagram_link, "field 'instagram_link'", ImageView.class);
    instagramLinkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_link, "field 'youtube_link' and method 'onClick'");
    target.youtube_link = Utils.castView(view, R.id.youtube_link, "field 'youtube_link'", ImageView.class);
    youtubeLinkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.whats_app_link, "field 'whats_app_link' and method 'onClick'");
    target.whats_app_link = Utils.castView(view, R.id.whats_app_link, "field 'whats_app_link'", ImageView.class);
    whatsAppLinkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Uses the layout id ic_icon but fills ic_company_logo, which is where onCreateView loads the
    // logo.
    target.ic_company_logo = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_company_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.RL_add_signup_login, "field 'RL_add_signup_login' and method 'onClick'");
    target.RL_add_signup_login = Utils.castView(view, R.id.RL_add_signup_login, "field 'RL_add_signup_login'", RelativeLayout.class);
    rlAddSignupLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_feedback, "field 'RL_feedback' and method 'onClick'");
    target.RL_feedback = Utils.castView(view, R.id.RL_feedback, "field 'RL_feedback'", RelativeLayout.class);
    rlFeedbackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_change_password, "field 'RL_change_password' and method 'onClick'");
    target.RL_change_password = Utils.castView(view, R.id.RL_change_password, "field 'RL_change_password'", RelativeLayout.class);
    rlChangePasswordClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_Edit_Profile, "field 'RL_Edit_Profile' and method 'onClick'");
    target.RL_Edit_Profile = Utils.castView(view, R.id.RL_Edit_Profile, "field 'RL_Edit_Profile'", RelativeLayout.class);
    rlEditProfileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_chat, "field 'RL_chat' and method 'onClick'");
    target.RL_chat = Utils.castView(view, R.id.RL_chat, "field 'RL_chat'", RelativeLayout.class);
    rlChatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_Add_specialization, "field 'RL_Add_specialization' and method 'onClick'");
    target.RL_Add_specialization = Utils.castView(view, R.id.RL_Add_specialization, "field 'RL_Add_specialization'", RelativeLayout.class);
    rlAddSpecializationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_account_setting, "field 'RL_account_setting' and method 'onClick'");
    target.RL_account_setting = Utils.castView(view, R.id.RL_account_setting, "field 'RL_account_setting'", RelativeLayout.class);
    rlAccountSettingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain lookup with no listener, since the version label is not clickable.
    target.t_app_verson_1 = Utils.findRequiredViewAsType(source, R.id.t_app_verson_1, "field 't_app_verson_1'", TextView.class);
    // Bound for clicks only, so the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.RL_about, "method 'onClick'");
    rlAboutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_tab4_more target = this.target;
    // Guards against a second unbind, which would otherwise hit the Clickable fields after they
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a failure later in this method still leaves the
    // binding marked as released.
    this.target = null;

    // All sixteen view fields are nulled so that the fragment no longer holds the old view tree.
    target.follow_us = null;
    target.name_with_role = null;
    target.fb_link = null;
    target.instagram_link = null;
    target.youtube_link = null;
    target.whats_app_link = null;
    target.btn_logout = null;
    target.ic_company_logo = null;
    target.RL_add_signup_login = null;
    target.RL_feedback = null;
    target.RL_change_password = null;
    target.RL_Edit_Profile = null;
    target.RL_chat = null;
    target.RL_Add_specialization = null;
    target.RL_account_setting = null;
    target.t_app_verson_1 = null;

    // Detaching each listener drops its hidden reference to the fragment; all thirteen are
    // handled, including RL_about, which has no fragment field.
    fbLinkClickable.setOnClickListener(null);
    fbLinkClickable = null;
    instagramLinkClickable.setOnClickListener(null);
    instagramLinkClickable = null;
    youtubeLinkClickable.setOnClickListener(null);
    youtubeLinkClickable = null;
    whatsAppLinkClickable.setOnClickListener(null);
    whatsAppLinkClickable = null;
    btnLogoutClickable.setOnClickListener(null);
    btnLogoutClickable = null;
    rlAddSignupLoginClickable.setOnClickListener(null);
    rlAddSignupLoginClickable = null;
    rlFeedbackClickable.setOnClickListener(null);
    rlFeedbackClickable = null;
    rlChangePasswordClickable.setOnClickListener(null);
    rlChangePasswordClickable = null;
    rlEditProfileClickable.setOnClickListener(null);
    rlEditProfileClickable = null;
    rlChatClickable.setOnClickListener(null);
    rlChatClickable = null;
    rlAddSpecializationClickable.setOnClickListener(null);
    rlAddSpecializationClickable = null;
    rlAccountSettingClickable.setOnClickListener(null);
    rlAccountSettingClickable = null;
    rlAboutClickable.setOnClickListener(null);
    rlAboutClickable = null;
  }
}
