/*
 * Wires a NameInputDialog to its layout. The constructor looks up the two name fields and the
 * cancel and ok views under the source view, and fails if any is missing or has the wrong type. It
 * then sets debounced click listeners that call the dialog's handlers. unbind undoes this once: it
 * clears the dialog's fields, removes both listeners, and throws if it is called a second time.
 */
package com.talreria.novavpn.paymentDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class NameInputDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the flag that the bindings are already cleared.
   */
  private NameInputDialog target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View cancelView;

  private View okView;

  @UiThread
  public NameInputDialog_ViewBinding(final NameInputDialog target, View source) {
    this.target = target;

    View view;
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.first_name_editText, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_editText, "field 'lastNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    // The debouncing listener ignores a repeated click until the main thread has run its next
    // pass, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOkClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
