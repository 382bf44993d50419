/*
 * Connects ConfirmResetFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's package-visible fields and routes the confirm button to
 * confirm(). unbind undoes all of it and may run only once.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class ConfirmResetFragment_ViewBinding implements Unbinder {
  private ConfirmResetFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View confirmButtonView;

  @UiThread
  public ConfirmResetFragment_ViewBinding(final ConfirmResetFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws at once with the quoted description in the
    // message.
    target.codeField = Utils.findRequiredViewAsType(source, R.id.confirm_code, "field 'codeField'", EditText.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'passwordField'", EditText.class);
    target.progressView = Utils.findRequiredView(source, R.id.confirm_progress, "field 'progressView'");
    target.confirmFormView = Utils.findRequiredViewAsType(source, R.id.confirm_form, "field 'confirmFormView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    confirmButtonView = view;
    // The debouncing listener drops clicks that come before the main thread's next pass, so a
    // double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeField = null;
    target.passwordField = null;
    target.progressView = null;
    target.confirmFormView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
