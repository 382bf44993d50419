/*
 * Binds the settings activity's three switches: the constructor looks each one up by id, casts it
 * into the activity's field and sets a click listener that calls the activity's matching handler.
 * The views found are kept in fields so unbind can remove the listeners and clear the activity's
 * fields; unbind may run only once.
 */
package com.talreria.novavpn.mainScreens.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreria.novavpn.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View autoConnectView;

  private View notificationView;

  private View useTcpView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, views are looked up under its window's decor view, so this
    // must run after the activity's layout is in place or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auto_connect_sw, "field 'autoConnect' and method 'onClickAutoConnect'");
    target.autoConnect = Utils.castView(view, R.id.auto_connect_sw, "field 'autoConnect'", SwitchCompat.class);
    autoConnectView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // calls onClickAutoConnect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAutoConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_sw, "field 'notification' and method 'onClickNotification'");
    target.notification = Utils.castView(view, R.id.notifications_sw, "field 'notification'", SwitchCompat.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_tcp_sw, "field 'useTcp' and method 'onClickUseTcp'");
    target.useTcp = Utils.castView(view, R.id.use_tcp_sw, "field 'useTcp'", SwitchCompat.class);
    useTcpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUseTcp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoConnect = null;
    target.notification = null;
    target.useTcp = null;

    // Listeners are cleared before the view references are dropped, so the switches no longer hold
    // callbacks into the activity.
    autoConnectView.setOnClickListener(null);
    autoConnectView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    useTcpView.setOnClickListener(null);
    useTcpView = null;
  }
}
