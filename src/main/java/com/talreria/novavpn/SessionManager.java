/*
 * Typed wrapper over BasePreferencesManager: each getter and setter pair reads and writes one
 * preference key. The token uses the key constant defined in BasePreferencesManager, and every
 * other value uses the private keys below.
 */
package com.talreria.novavpn;

import com.talreria.novavpn.base.BasePreferencesManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the signed-in user's token, id, credentials and current config. The mail and password
 * keys are the ones ProfilesManager reads.
 */
@Singleton
public class SessionManager {
    /**
     * These strings are the stored key names; renaming one leaves the value already saved under
     * the old name unread.
     */
    private static final String USER_ID = "USER_ID";
    private static final String CURRENT_USER_MAIL = "CURRENT_USER_MAIL";
    private static final String CURRENT_USER_PASS = "CURRENT_USER_PASS";
    private static final String IS_FIRST_VISIT = "IS_FIRST_VISIT";
    private static final String CURRENT_CONFIG = "CURRENT_CONFIG";
    private static final String RESET_MAIL = "RESET_MAIL";

    private final BasePreferencesManager prefsManager;

    @Inject
    public SessionManager(BasePreferencesManager prefsManager) {
        this.prefsManager = prefsManager;
    }

    /**
     * Stored under the shared TOKEN key, which AuthorizeInterceptor reads back through getToken on
     * each request.
     */
    public void putToken(String token) {
        prefsManager.putString(BasePreferencesManager.TOKEN, token);
    }

    public String getToken() {
        return prefsManager.getString(BasePreferencesManager.TOKEN);
    }

    public void saveUserId(String userId) {
        prefsManager.putString(USER_ID, userId);
    }

    public String getUserId() {
        return prefsManager.getString(USER_ID);
    }

    public void setCurUserMail(String mail) {
        prefsManager.putString(CURRENT_USER_MAIL, mail);
    }

    public String getCurUserMail() {
        return prefsManager.getString(CURRENT_USER_MAIL);
    }

    /**
     * Clears the value by writing an empty string instead of removing the key, so later reads
     * return empty text. Callers that test isEmpty treat that as no value.
     */
    public void delCurUserMail() {
        prefsManager.putString(CURRENT_USER_MAIL, "");
    }

    public void setCurUserPass(String pass) {
        prefsManager.putString(CURRENT_USER_PASS, pass);
    }

    public String getCurUserPass() {
        return prefsManager.getString(CURRENT_USER_PASS);
    }

    public void delCurUserPass() {
        prefsManager.putString(CURRENT_USER_PASS, "");
    }

    public boolean getIsFirstVisit() {
        return prefsManager.getBoolean(IS_FIRST_VISIT);
    }

    public void setIsFirstVisit(boolean isFirstVisit) {
        prefsManager.putBoolean(IS_FIRST_VISIT, isFirstVisit);
    }

    public String getCurrentConfig() {
        return prefsManager.getString(CURRENT_CONFIG);
    }

    public void setCurrentConfig(String config) {
        prefsManager.putString(CURRENT_CONFIG, config);
    }

    public String getResetMail() {
        return prefsManager.getString(RESET_MAIL);
    }

    /**
     * Uses its own key, separate from the signed-in mail, so saving a reset address leaves the
     * current user's mail untouched.
     */
    public void setResetMail(String mail) {
        prefsManager.putString(RESET_MAIL, mail);
    }
}
