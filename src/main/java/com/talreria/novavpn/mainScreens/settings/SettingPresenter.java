/*
 * Presenter for the settings screen: it reads and writes the three switch settings through
 * SettingManager and sends nothing to the view.
 */
package com.talreria.novavpn.mainScreens.settings;

import com.talreria.novavpn.base.BasePresenter;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingView> {

    @Inject
    SettingManager settingManager;

    SettingPresenter(){
        // Fills settingManager from the app component during construction, so the field is set
        // before any other method here runs.
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    void onClickAutoConnect(boolean mode){
        settingManager.setAutoConnectSetting(mode);
    }

    void onClickNotification(boolean mode) {
        settingManager.setNotificationSetting(mode);
    }

    void onClickUseTcp(boolean mode) {
        settingManager.setUseTcpSetting(mode);
    }

    boolean getAutoconnect() {
        return settingManager.getAutoConnectSetting();
    }

    boolean getNotification() {
        return settingManager.getNotificationSetting();
    }

    boolean getUseTcp() {
        return settingManager.getUseTcpSetting();
    }
}
