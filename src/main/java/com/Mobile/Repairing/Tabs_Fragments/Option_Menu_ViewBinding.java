/*
 * Connects Option_Menu's views to its fields and its click handler, in the style of ButterKnife's
 * generated code. The constructor finds each view by id under a root view, checks its type, and
 * assigns it to the matching field on the activity. For each clickable view it installs a listener
 * that forwards the click to Option_Menu.onClick. Those views are also kept in private fields so
 * unbind can detach their listeners later. unbind undoes the constructor's work: it nulls the
 * activity's fields, removes the listeners and drops the references, and it may run only once. The
 * ids here must stay in step with the @BindView and @OnClick annotations in Option_Menu.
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

/**
 * Implements Unbinder so the object returned from ButterKnife.bind can later release everything
 * this constructor set up.
 */
public class Option_Menu_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private Option_Menu target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the activity reaches
   * them through its own fields.
   */
  private View fbLinkView;

  private View instagramLinkView;

  private View youtubeLinkView;

  private View whatsAppLinkView;

  private View logoutView;

  private View signupLoginView;

  private View feedbackView;

  private View changePasswordView;

  private View editProfileView;

  private View chatView;

  private View addSpecializationView;

  private View accountSettingView;

  private View addEducationView;

  /**
   * RL_about has no matching field in Option_Menu, so this reference is the only place the view is
   * held.
   */
  private View aboutView;

  public Option_Menu_ViewBinding(Option_Menu target) {
    // The activity form searches the window's decor view, so it works only after setContentView
    // has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public Option_Menu_ViewBinding(final Option_Menu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.follow_us = Utils.findRequiredViewAsType(source, R.id.follow_us, "field 'follow_us'", TextView.class);
    target.name_with_role = Utils.findRequiredViewAsType(source, R.id.name_with_role, "field 'name_with_role'", TextView.class);
    // Lookup and cast are split because the same view is needed both as a typed field and as a
    // plain View for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.fb_link, "field 'fb_link' and method 'onClick'");
    target.fb_link = Utils.castView(view, R.id.fb_link, "field 'fb_link'", ImageView.class);
    fbLinkView = view;
    // DebouncingOnClickListener drops a further click that arrives before its reset runs on the
    // main thread, so a quick double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Option_Menu.onClick branches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_link, "field 'instagram_link' and method 'onClick'");
    target.instagram_link = Utils.castView(view, R.id.instagram_link, "field 'instagram_link'", ImageView.class);
    instagramLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.youtube_link, "field 'youtube_link' and method 'onClick'");
    target.youtube_link = Utils.castView(view, R.id.youtube_link, "field 'youtube_link'", ImageView.class);
    youtubeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.whats_app_link, "field 'whats_app_link' and method 'onClick'");
    target.whats_app_link = Utils.castView(view, R.id.whats_app_link, "field 'whats_app_link'", ImageView.class);
    whatsAppLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClick'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout id ic_icon is bound to the field ic_company_logo; the two names differ, so
    // renaming either one means changing this line too.
    target.ic_company_logo = Utils.findRequiredViewAsType(source, R.id.ic_icon, "field 'ic_company_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.RL_add_signup_login, "field 'RL_add_signup_login' and method 'onClick'");
    target.RL_add_signup_login = Utils.castView(view, R.id.RL_add_signup_login, "field 'RL_add_signup_login'", RelativeLayout.class);
    signupLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_feedback, "field 'RL_feedback' and method 'onClick'");
    target.RL_feedback = Utils.castView(view, R.id.RL_feedback, "field 'RL_feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_change_password, "field 'RL_change_password' and method 'onClick'");
    target.RL_change_password = Utils.castView(view, R.id.RL_change_password, "field 'RL_change_password'", RelativeLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_Edit_Profile, "field 'RL_Edit_Profile' and method 'onClick'");
    target.RL_Edit_Profile = Utils.castView(view, R.id.RL_Edit_Profile, "field 'RL_Edit_Profile'", RelativeLayout.class);
    editProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_chat, "field 'RL_chat' and method 'onClick'");
    target.RL_chat = Utils.castView(view, R.id.RL_chat, "field 'RL_chat'", RelativeLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_Add_specialization, "field 'RL_Add_specialization' and method 'onClick'");
    target.RL_Add_specialization = Utils.castView(view, R.id.RL_Add_specialization, "field 'RL_Add_specialization'", RelativeLayout.class);
    addSpecializationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_account_setting, "field 'RL_account_setting' and method 'onClick'");
    target.RL_account_setting = Utils.castView(view, R.id.RL_account_setting, "field 'RL_account_setting'", RelativeLayout.class);
    accountSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_Add_education, "field 'RL_Add_education' and method 'onClick'");
    target.RL_Add_education = Utils.castView(view, R.id.RL_Add_education, "field 'RL_Add_education'", RelativeLayout.class);
    addEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The version label is display-only, so it gets a field but no click listener.
    target.t_app_verson_1 = Utils.findRequiredViewAsType(source, R.id.t_app_verson_1, "field 't_app_verson_1'", TextView.class);
    // The lookup is bound only for the click method, so there is no cast and no field assignment
    // on the activity.
    view = Utils.findRequiredView(source, R.id.RL_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Option_Menu target = this.target;
    // A second call throws, so callers must unbind each instance once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched.
    this.target = null;

    // From here on, any code in Option_Menu that reads these fields gets null.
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
    target.RL_Add_education = null;
    target.t_app_verson_1 = null;

    // Each listener is removed before its reference is dropped, so a click that arrives later
    // cannot reach an activity whose fields are already null.
    fbLinkView.setOnClickListener(null);
    fbLinkView = null;
    instagramLinkView.setOnClickListener(null);
    instagramLinkView = null;
    youtubeLinkView.setOnClickListener(null);
    youtubeLinkView = null;
    whatsAppLinkView.setOnClickListener(null);
    whatsAppLinkView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    signupLoginView.setOnClickListener(null);
    signupLoginView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    editProfileView.setOnClickListener(null);
    editProfileView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    addSpecializationView.setOnClickListener(null);
    addSpecializationView = null;
    accountSettingView.setOnClickListener(null);
    accountSettingView = null;
    addEducationView.setOnClickListener(null);
    addEducationView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
