/*
 * Connects SendCodeFragment to its layout. The email field, spinner and form are looked up and
 * stored in the fragment, and the back link and the reset button are routed to back() and reset().
 * unbind clears those fields and detaches both listeners; a second call throws.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class SendCodeFragment_ViewBinding implements Unbinder {
  private SendCodeFragment target;

  /**
   * The two button views are kept only so unbind can remove their listeners.
   */
  private View resetBackView;

  private View resetPasswordButtonView;

  @UiThread
  public SendCodeFragment_ViewBinding(final SendCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws right away if its view is missing or of another type, naming the field or
    // method in the message.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.reset_email, "field 'emailText'", EditText.class);
    target.progressView = Utils.findRequiredView(source, R.id.reset_progress, "field 'progressView'");
    target.resetFormView = Utils.findRequiredViewAsType(source, R.id.reset_password_form, "field 'resetFormView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.reset_back, "method 'back'");
    resetBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_button, "method 'reset'");
    resetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCodeFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.progressView = null;
    target.resetFormView = null;

    resetBackView.setOnClickListener(null);
    resetBackView = null;
    resetPasswordButtonView.setOnClickListener(null);
    resetPasswordButtonView = null;
  }
}
