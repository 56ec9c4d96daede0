/*
 * Binds Login's two text fields, sign-in button and progress bar from a view tree, and sends
 * clicks on the sign-in and register views to Login.Click through debouncing listeners. Every
 * lookup is required, so a layout missing one of these ids fails while the binding is constructed.
 * unbind clears the injected fields and listeners and may run only once.
 */
package com.Mobile.Repairing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View registerView;

  private View buttonSigninView;

  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.email, "field 'edit_email'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.password, "field 'edit_password'", EditText.class);
    // The sign-in view is both a field and a click target, so it is found once, cast to Button for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.buttonSignin, "field 'buttonSignin' and method 'Click'");
    target.buttonSignin = Utils.castView(view, R.id.buttonSignin, "field 'buttonSignin'", Button.class);
    buttonSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.Register, "method 'Click'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept so the Login fields can still be cleared after the member is nulled to
    // block a second unbind.
    Login target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_email = null;
    target.edit_password = null;
    target.buttonSignin = null;
    target.progressBar = null;

    buttonSigninView.setOnClickListener(null);
    buttonSigninView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
