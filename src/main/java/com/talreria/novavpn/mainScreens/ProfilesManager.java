/*
 * Persists VPN profile and server selection state through BasePreferencesManager, one preference
 * key per value, so the state outlives the process. Values come in two parallel groups: "new"
 * entries for a server being chosen and "current" entries for the one in use. The class keeps no
 * cache, so each getter reads storage again and each setter writes straight through. Moving values
 * from the "new" group to the "current" group is left to callers.
 */
package com.talreria.novavpn.mainScreens;

import com.talreria.novavpn.base.BasePreferencesManager;
import com.talreria.novavpn.mainScreens.home.VpnState;

import javax.inject.Inject;

public class ProfilesManager {
    /**
     * Changing any key string below stops the app from reading values saved under the old key.
     * Existing installs would then look as if nothing had been stored.
     */
    private static final String vpnPermission = "VPN_PERMISSIONS";
    private static final String vpnConfig = "VPN_CONFIGURATION";
    private static final String curServerId = "CURRENT_SERVER_ID";
    private static final String currentServerGroupId = "CURRENT_SERVER_GROUP_ID";
    private static final String currentProfileName = "CURRENT_PROFILE_NAME";
    private static final String currentServerIsFavorite = "CURRENT_SERVER_IS_FAVORITE";
    private static final String currentServerIp = "CURRENT_SERVER_IP";
    private static final String newServerId = "NEW_SERVER_ID";
    private static final String newProfileName = "NEW_PROFILE_NAME";
    private static final String newServerIsFavorite = "NEW_SERVER_IS_FAVORITE";
    private static final String newServerIp = "NEW_SERVER_IP";
    /**
     * The literal text stored on disk is this string exactly, whatever the constant is named. Keep
     * it unchanged, or earlier saved messages are lost.
     */
    private static final String lastMessage = "LAS_MESSAGE";
    private static final String IsNewConfiguration = "IS_NEW_CONFIGURATION";
    private static final String curServerCountryId = "CURRENT_SERVER_COUNTRY_ID";


    private static final String curServerHostName = "CURRENT_SERVER_HOST_NAME";


    /**
     * This is the only storage this class reads and writes. The instance fields below are not
     * consulted by any getter.
     */
    private final BasePreferencesManager prefsManager;

    private String currentServerCountryId;
    private String config;

    private String lastMsg;

    @Inject
    public ProfilesManager(BasePreferencesManager prefsManager) {
        this.prefsManager = prefsManager;
    }


    /**
     * The "new" server fields (name, IP, favorite flag, id) are written one key at a time. A
     * reader between writes may therefore see a partly updated selection.
     */
    public void setNewProfileName(String profileName) {
        prefsManager.putString(newProfileName, profileName);
    }


    public String getNewProfileName() {
        return prefsManager.getString(newProfileName);
    }


    public void setNewServerIp(String serverIp) {
        prefsManager.putString(newServerIp, serverIp);
    }


    public String getNewServerIp() {
        return prefsManager.getString(newServerIp);
    }


    public void setNewServerIsFavorite(boolean isFavorite) {
        prefsManager.putBoolean(newServerIsFavorite, isFavorite);
    }


    public boolean getNewServerIsFavorite() {
        return prefsManager.getBoolean(newServerIsFavorite);
    }


    public void setNewServerId(String serverId) {
        prefsManager.putString(newServerId, serverId);
    }

    public String getNewServerId() {
        return prefsManager.getString(newServerId);
    }

    /**
     * The "current" server fields mirror the "new" group but use separate keys. Updating one group
     * never touches the other.
     */
    public void setCurProfileName(String profileName) {
        prefsManager.putString(currentProfileName, profileName);
    }


    public String getCurProfileName() {
        return prefsManager.getString(currentProfileName);
    }


    public void setCurServerIp(String serverIp) {
        prefsManager.putString(currentServerIp, serverIp);
    }


    public String getCurServerIp() {
        return prefsManager.getString(currentServerIp);
    }


    public void setCurServerIsFavorite(boolean isFavorite) {
        prefsManager.putBoolean(currentServerIsFavorite, isFavorite);
    }


    public boolean getCurrentServerIsFavorite() {
        return prefsManager.getBoolean(currentServerIsFavorite);
    }


    public String getCurrentServerGroupId() {
        return prefsManager.getString(currentServerGroupId);
    }


    public void setCurrentServerGroupId(String serverId) {
        prefsManager.putString(currentServerGroupId, serverId);
    }


    public String getCurServerId() {
        return prefsManager.getString(curServerId);
    }


    public void setCurServerId(String serverId) {
        prefsManager.putString(curServerId, serverId);
    }


    /**
     * The user's mail and password are read from keys written elsewhere. This class has no setter
     * for them.
     */
    public String getCurUserMail() {
        return prefsManager.getString("CURRENT_USER_MAIL");
    }


    public String getCurUserPass() {
        return prefsManager.getString("CURRENT_USER_PASS");
    }


    public void setLastMsg(String lastMsg) {
        prefsManager.putString(ProfilesManager.lastMessage, lastMsg);
    }


    /**
     * Reads the last stored VPN status message.
     */
    public String getLastMessage() {
        String last = prefsManager.getString(ProfilesManager.lastMessage);

        // An empty stored message is replaced with VpnState.NO_PROCESS, so callers always get a
        // status value. This relies on getString returning a non-null string.
        if (last.isEmpty())
            last = VpnState.NO_PROCESS;

        return last;
    }


    public void setConfig(String config) {
        prefsManager.putString(vpnConfig, config);
    }

    public String getConfig() {
        return prefsManager.getString(vpnConfig);
    }

    /**
     * Flags whether the config saved with setConfig has not yet been applied. Clearing the flag is
     * up to the caller.
     */
    public void setIsNewConfig(boolean isNewConfig) {
        prefsManager.putBoolean(IsNewConfiguration, isNewConfig);
    }

    public boolean getIsNewConfig() {
        return prefsManager.getBoolean(IsNewConfiguration);
    }


    public String getCurrentServerCountryId() {
        return prefsManager.getString(curServerCountryId);
    }


    public void setCurrentServerCountryId(String currentServerCountryId) {
        prefsManager.putString(curServerCountryId, currentServerCountryId);
    }


    public String getCurrentServerHostName() {
        return prefsManager.getString(curServerHostName);
    }


    public void setCurrentServerHostName(String hostName) {
        prefsManager.putString(curServerHostName, hostName);
    }

}
