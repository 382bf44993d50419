/*
 * Binds SignInFragment's views and click handlers from its inflated layout and undoes all of it on
 * unbind. The constructor fills each view field and attaches debouncing click listeners. It keeps
 * the clicked views in fields so unbind can detach those listeners and clear every reference back
 * to the fragment.
 */
package com.talreria.novavpn.loginScreens.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talreria.novavpn.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View view2131624208;

  private View view2131624209;

  private View view2131624210;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout.
    target.progressView = Utils.findRequiredView(source, R.id.login_progress, "field 'progressView'");
    target.loginFormView = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'loginFormView'", ViewGroup.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordField'", EditText.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    // One lookup serves both the forgotPassText field and the resetPassword click handler.
    view = Utils.findRequiredView(source, R.id.forgot_pass_text, "field 'forgotPassText' and method 'resetPassword'");
    target.forgotPassText = Utils.castView(view, R.id.forgot_pass_text, "field 'forgotPassText'", TextView.class);
    view2131624208 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending, so a
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sign_in_button, "method 'attemptLogin'");
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_text, "method 'registration'");
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registration();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind throws instead of silently passing, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.loginFormView = null;
    target.emailField = null;
    target.passwordField = null;
    target.animationView = null;
    target.forgotPassText = null;

    // Removing the listeners drops the references their anonymous classes hold to the fragment.
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;
  }
}
