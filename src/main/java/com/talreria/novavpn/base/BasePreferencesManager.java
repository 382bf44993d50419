/*
 * Wraps the app-wide SharedPreferences. String keys and values are Base64-encoded before they are
 * stored and decoded on read, while booleans are stored under plain keys.
 */
package com.talreria.novavpn.base;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import javax.inject.Inject;

public class BasePreferencesManager {
    public static String TOKEN = "TOKEN_PREF";

    private SharedPreferences preferences = ICSOpenVPNApplication.getPreferences();

    @Inject
    public BasePreferencesManager() {

    }

    public void putString(String key, String value) {
        preferences.edit().putString(encode(key), encode(value)).apply();
    }

    public String getString(String key) {
        // A missing key yields the default "", which decode turns back into "", so callers never
        // get null.
        return decode(preferences.getString(encode(key), ""));
    }

    public void putBoolean(String key, boolean value) {
        // Boolean keys are not encoded, so putBoolean("TOKEN_PREF", …) and putString("TOKEN_PREF",
        // …) write different entries.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    private String encode(String value) {
        // Empty or null input maps to "", and getBytes uses the platform default charset.
        return TextUtils.isEmpty(value) ? "" : Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
    }

    private String decode(String value) {
        return TextUtils.isEmpty(value) ? "" : new String(Base64.decode(value, Base64.NO_WRAP));
    }


}
