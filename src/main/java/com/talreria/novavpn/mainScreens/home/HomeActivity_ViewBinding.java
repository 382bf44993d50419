/*
 * Connects a HomeActivity's view fields and click handlers to the views in its layout, and later
 * undoes that wiring. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor looks up each required view by id, casts it to its field type, and
 * attaches click listeners that call the activity's handler methods. The four clickable views are
 * kept in private fields so that unbind can detach their listeners; unbind works once only.
 */
package com.talreria.novavpn.mainScreens.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.talreria.novavpn.R;

import mbanje.kurt.fabbutton.FabButton;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings were already released and a second unbind call
   * throws.
   */
  private HomeActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own helpMeChooseBtn field is
   * nulled separately.
   */
  private View viewHelpMeChooseBtn;

  private View viewSetting;

  private View viewAccount;

  private View viewLocation;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the decor view, so views anywhere in the window are found; the content layout
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class,
    // naming the quoted field in the error.
    target.progressOther = Utils.findRequiredViewAsType(source, R.id.progress_other, "field 'progressOther'", ProgressBar.class);
    target.selectServerNameView = Utils.findRequiredViewAsType(source, R.id.select_server, "field 'selectServerNameView'", TextView.class);
    target.activationServerImage = Utils.findRequiredViewAsType(source, R.id.active_server, "field 'activationServerImage'", ImageView.class);
    target.isFavouriteServerImage = Utils.findRequiredViewAsType(source, R.id.is_favourite_server, "field 'isFavouriteServerImage'", ImageView.class);
    target.vpnControllerButton = Utils.findRequiredViewAsType(source, R.id.vpnController, "field 'vpnControllerButton'", FabButton.class);
    target.changeServerButton = Utils.findRequiredViewAsType(source, R.id.change_server_btn, "field 'changeServerButton'", TextView.class);
    // This view backs both a field and a click method, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.help_me_choose_btn, "field 'helpMeChooseBtn' and method 'onHelpChoose'");
    target.helpMeChooseBtn = Utils.castView(view, R.id.help_me_choose_btn, "field 'helpMeChooseBtn'", TextView.class);
    viewHelpMeChooseBtn = view;
    // The debouncing listener ignores a rapid second tap, so onHelpChoose is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpChoose();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fab_progress, "field 'progressBar'", CircularProgressView.class);
    target.progressServer = Utils.findRequiredViewAsType(source, R.id.progress_server, "field 'progressServer'", ProgressBar.class);
    target.cosmoView = Utils.findRequiredViewAsType(source, R.id.cosmonaut, "field 'cosmoView'", LottieAnimationView.class);
    target.cosmoView2 = Utils.findRequiredViewAsType(source, R.id.cosmonaut2, "field 'cosmoView2'", LottieAnimationView.class);
    // Only a click method is bound here, with no activity field, so viewSetting is the sole
    // reference to this view.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onSettingClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "method 'onAccountClick'");
    viewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onLocationClick'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.progressOther = null;
    target.selectServerNameView = null;
    target.activationServerImage = null;
    target.isFavouriteServerImage = null;
    target.vpnControllerButton = null;
    target.changeServerButton = null;
    target.helpMeChooseBtn = null;
    target.progressBar = null;
    target.progressServer = null;
    target.cosmoView = null;
    target.cosmoView2 = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewHelpMeChooseBtn.setOnClickListener(null);
    viewHelpMeChooseBtn = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAccount.setOnClickListener(null);
    viewAccount = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
  }
}
