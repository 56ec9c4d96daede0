/*
 * ButterKnife view binding for the SignUp activity. The constructor looks up each required widget
 * in the given root view and stores it in the activity's fields. It also attaches debounced click
 * listeners on the register button and the sign-in link, and both forward to the activity's
 * onCLick. unbind reverses this once: it clears the fields and detaches both listeners.
 */
package com.Mobile.Repairing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  private View buttonRegisterView;

  private View openSignInView;

  @UiThread
  public SignUp_ViewBinding(SignUp target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted description names the field in that error.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'edit_name'", EditText.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.email, "field 'edit_email'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.mobile_num, "field 'edit_mobile'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'edit_password'", EditText.class);
    target.gender_spinner = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender_spinner'", Spinner.class);
    target.roles_spinner = Utils.findRequiredViewAsType(source, R.id.roles_spinner, "field 'roles_spinner'", Spinner.class);
    // The view is looked up once, then cast into the field and kept in buttonRegisterView so
    // unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.buttonRegister, "field 'buttonRegister' and method 'onCLick'");
    target.buttonRegister = Utils.castView(view, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
    buttonRegisterView = view;
    // The debouncing wrapper drops rapid repeat clicks; the clicked view is passed on so one
    // onCLick method can serve both bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.spinner_day = Utils.findRequiredViewAsType(source, R.id.spinner_day, "field 'spinner_day'", Spinner.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.term_condition_checkbox = Utils.findRequiredViewAsType(source, R.id.term_condition_checkbox, "field 'term_condition_checkbox'", CheckBox.class);
    // open_sign_in has no field on the activity; it is kept here only so its click listener can be
    // detached in unbind.
    view = Utils.findRequiredView(source, R.id.open_sign_in, "method 'onCLick'");
    openSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUp target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_email = null;
    target.edit_mobile = null;
    target.edit_password = null;
    target.gender_spinner = null;
    target.roles_spinner = null;
    target.buttonRegister = null;
    target.progressBar = null;
    target.spinner_day = null;
    target.spinner_month = null;
    target.spinner_year = null;
    target.term_condition_checkbox = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    buttonRegisterView.setOnClickListener(null);
    buttonRegisterView = null;
    openSignInView.setOnClickListener(null);
    openSignInView = null;
  }
}
