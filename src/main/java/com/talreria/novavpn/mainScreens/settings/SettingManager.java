/*
 * Stores three per-user boolean settings in preferences: auto-connect, notifications and TCP use.
 * Each key joins the current user id, an underscore and a fixed name, so users of one device keep
 * separate values, and the id is read afresh on every call. For user id 42 the auto-connect key is
 * "42_AUTO_CONNECT_PREF".
 */
package com.talreria.novavpn.mainScreens.settings;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.base.BasePreferencesManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingManager {
    private static String AUTO_CONNECT = "AUTO_CONNECT_PREF";
    private static String NOTIFICATION = "NOTIFICATION_PREF";
    private static String USE_TCP = "USE_TCP";

    private final BasePreferencesManager prefsManager;
    private final SessionManager sessionManager;
    private boolean useTcpSetting;

    @Inject
    public SettingManager(BasePreferencesManager prefsManager, SessionManager sessionManager){
        this.prefsManager = prefsManager;
        this.sessionManager = sessionManager;
    }

    public  void setAutoConnectSetting(boolean mode){
        prefsManager.putBoolean(sessionManager.getUserId()+"_"+AUTO_CONNECT, mode);
    }

    public  boolean getAutoConnectSetting(){
        // No default is passed here, so what an unset key returns is up to prefsManager.
        return prefsManager.getBoolean(sessionManager.getUserId()+"_"+AUTO_CONNECT);
    }

    public  void setNotificationSetting(boolean mode){
        prefsManager.putBoolean(sessionManager.getUserId()+"_"+NOTIFICATION, mode);
    }

    public  boolean getNotificationSetting(){
        // Notifications default to on: an unset key returns true.
        return prefsManager.getBoolean(sessionManager.getUserId()+"_"+NOTIFICATION,true);
    }

    public void setUseTcpSetting(boolean mode) {
        prefsManager.putBoolean(sessionManager.getUserId()+"_"+USE_TCP, mode);
    }

    public boolean getUseTcpSetting() {
        return prefsManager.getBoolean(sessionManager.getUserId()+"_"+USE_TCP);
    }
}
