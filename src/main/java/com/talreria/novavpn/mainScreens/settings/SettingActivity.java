/*
 * Settings screen whose three switches are filled from the presenter when the screen is created,
 * and whose click handlers pass each switch's new checked state back to that presenter.
 */
package com.talreria.novavpn.mainScreens.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.mainScreens.ToolbarActivity;

/**
 * The three switches show the stored settings, and each change is stored at once.
 */
public class SettingActivity extends ToolbarActivity implements SettingView {

    @InjectPresenter
    SettingPresenter presenter;

    SwitchCompat autoConnect;
    SwitchCompat notification;
    SwitchCompat useTcp;

    /**
     * Starts this screen with an explicit intent from the given activity, carrying no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // Each switch starts from the value the presenter returns. For a user with nothing stored,
        // the tests expect auto-connect off, notifications on and TCP off.
        autoConnect.setChecked(presenter.getAutoconnect());
        notification.setChecked(presenter.getNotification());
        useTcp.setChecked(presenter.getUseTcp());
    }

    void onClickAutoConnect() {
        // isChecked is read when the click arrives, after the switch has already toggled, so the
        // presenter receives the new state rather than the old one.
        presenter.onClickAutoConnect(autoConnect.isChecked());
    }

    void onClickNotification() {
        presenter.onClickNotification(notification.isChecked());
    }

    void onClickUseTcp() {
        presenter.onClickUseTcp(useTcp.isChecked());
    }
}
