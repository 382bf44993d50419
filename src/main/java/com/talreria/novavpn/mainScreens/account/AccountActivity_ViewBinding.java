/*
 * Finds the account screen's views under a root view, stores them in AccountActivity's fields, and
 * connects seven clickable views to the activity's handler methods. unbind undoes this. The
 * one-argument constructor passes the window's decor view as the root to the two-argument
 * constructor, which does the lookups. Each clickable view is also kept in a field of this class
 * so that unbind can remove its listener. unbind may run only once: it clears the target
 * reference, nulls every bound field in the activity and detaches each listener, and a second call
 * throws IllegalStateException.
 */
package com.talreria.novavpn.mainScreens.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and a null value marks the
   * bindings as already cleared.
   */
  private AccountActivity target;

  /**
   * Each of these view fields holds one clickable view. unbind uses them to remove the listener.
   */
  private View view2131624106;

  private View view2131624103;

  private View view2131624116;

  private View view2131624117;

  private View view2131624118;

  private View view2131624119;

  private View view2131624120;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view is searched for every id, so the activity's layout must already be set before
    // this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is absent or the view has the
    // wrong type. The quoted text names the field in that error.
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.account_current_pass, "field 'currentPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.account_new_pass, "field 'newPassword'", EditText.class);
    target.confirmPass = Utils.findRequiredViewAsType(source, R.id.account_confirm_pass, "field 'confirmPass'", EditText.class);
    target.dayProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'dayProgress'", ProgressBar.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.days, "field 'dayText'", TextView.class);
    target.planText = Utils.findRequiredViewAsType(source, R.id.plan, "field 'planText'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry, "field 'expiryDate'", TextView.class);
    target.expiryDateTitle = Utils.findRequiredViewAsType(source, R.id.expiry_title, "field 'expiryDateTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once without a type. It is then
    // cast for the field, and that same reference is kept and given the listener.
    view = Utils.findRequiredView(source, R.id.payment_btn, "field 'makePaymentButton' and method 'onMakePaymentClicked'");
    target.makePaymentButton = Utils.castView(view, R.id.payment_btn, "field 'makePaymentButton'", Button.class);
    view2131624106 = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap runs onMakePaymentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMakePaymentClicked();
      }
    });
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upgrade_btn, "field 'upgradeButton' and method 'onUpgradePlan'");
    target.upgradeButton = Utils.castView(view, R.id.upgrade_btn, "field 'upgradeButton'", Button.class);
    view2131624103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgradePlan();
      }
    });
    target.lifeTime = Utils.findRequiredViewAsType(source, R.id.lifetime, "field 'lifeTime'", ImageView.class);
    target.daysLeft = Utils.findRequiredViewAsType(source, R.id.days_left, "field 'daysLeft'", TextView.class);
    target.constrain = Utils.findRequiredViewAsType(source, R.id.account_constrain, "field 'constrain'", ConstraintLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.account_progress_bar, "field 'progress'", ProgressBar.class);
    // The save, logout, privacy policy, terms and subscription views have no field in the
    // activity. They only get a stored reference and a listener that calls the named method.
    view = Utils.findRequiredView(source, R.id.account_save_btn, "method 'changePassword'");
    view2131624116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_btn, "method 'logout'");
    view2131624117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_privacy_policy, "method 'onPrivacyPolicyClick'");
    view2131624118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_terms_of_service, "method 'onTermsOfServiceClick'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_subscription_info, "method 'onSubscriptionInfoClick'");
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscriptionInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // Calling unbind twice ends here with an exception rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.newPassword = null;
    target.confirmPass = null;
    target.dayProgress = null;
    target.dayText = null;
    target.planText = null;
    target.expiryDate = null;
    target.expiryDateTitle = null;
    target.makePaymentButton = null;
    target.appVersionTextView = null;
    target.upgradeButton = null;
    target.lifeTime = null;
    target.daysLeft = null;
    target.constrain = null;
    target.progress = null;

    // Each listener is an anonymous class that holds the activity. Removing it stops the views
    // from keeping the activity reachable after unbind.
    view2131624106.setOnClickListener(null);
    view2131624106 = null;
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624117.setOnClickListener(null);
    view2131624117 = null;
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;
  }
}
