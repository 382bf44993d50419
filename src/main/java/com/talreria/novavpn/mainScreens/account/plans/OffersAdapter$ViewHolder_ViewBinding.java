/*
 * Looks up the six views of an offer row, stores them in the matching OffersAdapter.ViewHolder
 * fields, and clears them again on unbind. Each lookup is required, so a view that is missing or
 * has the wrong type throws, and the message names the field.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class OffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersAdapter.ViewHolder target;

  @UiThread
  public OffersAdapter$ViewHolder_ViewBinding(OffersAdapter.ViewHolder target, View source) {
    // Held so unbind can find the holder. Setting it to null later also marks the binding as
    // cleared.
    this.target = target;

    // The quoted field names are used only in the exception text.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.best_offer_image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.best_offer_title, "field 'titleTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.best_offer_time, "field 'timeTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.best_offer_price, "field 'priceTextView'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.best_offer_get_btn, "field 'button'", Button.class);
    target.fullPriceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.best_offer_billed_text, "field 'fullPriceDescriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffersAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
    target.timeTextView = null;
    target.priceTextView = null;
    target.button = null;
    target.fullPriceDescriptionTextView = null;
  }
}
