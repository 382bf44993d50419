/*
 * Presenter for MainLoginView, whose interface declares no view methods.
 */
package com.talreria.novavpn.loginScreens;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

@InjectViewState
public class MainLoginPresenter extends BasePresenter<MainLoginView> {

    /**
     * Fills injected members from the application-wide component during construction, so they are
     * set before any view attaches.
     */
    public MainLoginPresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }
}
