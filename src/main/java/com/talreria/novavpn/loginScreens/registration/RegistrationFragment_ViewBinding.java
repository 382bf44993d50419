/*
 * Connects a RegistrationFragment to its inflated layout. The constructor looks up the progress
 * view, the form container and the three text fields by resource id. It also attaches debounced
 * click listeners that call registration and back on the fragment. unbind undoes this once: it
 * nulls the fragment's view fields and detaches the listeners. The two view fields are kept only
 * so unbind can reach the clicked views.
 */
package com.talreria.novavpn.loginScreens.registration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
  private RegistrationFragment target;

  private View view2131624216;

  private View view2131624217;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is not found in source, so a layout missing any of
    // these views fails while binding rather than on first use.
    target.progressView = Utils.findRequiredView(source, R.id.reg_progress, "field 'progressView'");
    target.registrationFormView = Utils.findRequiredViewAsType(source, R.id.reg_form, "field 'registrationFormView'", ViewGroup.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'emailField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'passwordField'", EditText.class);
    target.confirmPasswordField = Utils.findRequiredViewAsType(source, R.id.reg_confirm_password, "field 'confirmPasswordField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_button, "method 'registration'");
    view2131624216 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls registration once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registration();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_text, "method 'back'");
    view2131624217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws; callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.registrationFormView = null;
    target.emailField = null;
    target.passwordField = null;
    target.confirmPasswordField = null;

    // Removing the listeners drops the anonymous classes' captured reference to the fragment,
    // which would otherwise stay reachable through the views.
    view2131624216.setOnClickListener(null);
    view2131624216 = null;
    view2131624217.setOnClickListener(null);
    view2131624217 = null;
  }
}
