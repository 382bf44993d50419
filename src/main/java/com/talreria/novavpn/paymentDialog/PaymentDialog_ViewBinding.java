/*
 * Connects the two buttons of the payment method layout to their click handlers on PaymentDialog
 * and releases them again. The constructor looks up each view, stores it and attaches a debouncing
 * listener that forwards to the dialog. unbind drops the target and both listeners, and may be
 * called only once.
 */
package com.talreria.novavpn.paymentDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class PaymentDialog_ViewBinding implements Unbinder {
  private PaymentDialog target;

  private View creditCardView;
  private View otherView;

  @UiThread
  public PaymentDialog_ViewBinding(final PaymentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.credit_card, "method 'onCreditCardClick'");
    creditCardView = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onOtherClick'");
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    creditCardView.setOnClickListener(null);
    creditCardView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
