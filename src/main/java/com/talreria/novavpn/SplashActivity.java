/*
 * Neither open method is called in this class. SplashView$$State forwards them from the presenter,
 * and each one starts its target screen and then calls finish, which takes the splash off the back
 * stack.
 */
package com.talreria.novavpn;

import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.mainScreens.home.VpnManager;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import javax.inject.Inject;

/**
 * The launcher: opens home or the login screen, as the presenter decides.
 */
public class SplashActivity extends MvpAppCompatActivity implements SplashView {

    @InjectPresenter
    SplashPresenter presenter;

    @Inject
    VpnManager vpnManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills vpnManager from the application's component after super.onCreate. The presenter
        // field is filled separately, by the MVP library through the binder.
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    @Override
    public void openHome() {
        HomeActivity.startActivity(this);
        finish();
    }

    @Override
    public void openLogin() {
        MainLoginActivity.startActivity(this);
        finish();
    }
}
