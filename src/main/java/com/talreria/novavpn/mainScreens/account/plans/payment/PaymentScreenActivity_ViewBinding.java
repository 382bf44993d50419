/*
 * Binds PaymentScreenActivity's web view and progress bar fields to its layout and clears both on
 * unbind.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class PaymentScreenActivity_ViewBinding implements Unbinder {
  private PaymentScreenActivity target;

  @UiThread
  public PaymentScreenActivity_ViewBinding(PaymentScreenActivity target) {
    // The decor view is searched, so this constructor needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentScreenActivity_ViewBinding(PaymentScreenActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws here, not later at first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentScreenActivity target = this.target;
    // Only one unbind is allowed; the target field serves as the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
