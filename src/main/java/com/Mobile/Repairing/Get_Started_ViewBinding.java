/*
 * Wires the sign-up and sign-in buttons of a Get_Started screen to its onCLick method through
 * debouncing click listeners, and detaches them again. The one-argument constructor binds against
 * the activity's window decor view. The two-argument constructor looks up each required view and
 * keeps it so that unbind can remove its listener.
 */
package com.Mobile.Repairing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Get_Started_ViewBinding implements Unbinder {
  private Get_Started target;

  private View buttonSignUpView;

  private View buttonSigninView;

  public Get_Started_ViewBinding(Get_Started target) {
    this(target, target.getWindow().getDecorView());
  }

  public Get_Started_ViewBinding(final Get_Started target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonSignUp, "method 'onCLick'");
    buttonSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSignin, "method 'onCLick'");
    buttonSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCLick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so any later unbind throws here before touching the
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buttonSignUpView.setOnClickListener(null);
    buttonSignUpView = null;
    buttonSigninView.setOnClickListener(null);
    buttonSigninView = null;
  }
}
