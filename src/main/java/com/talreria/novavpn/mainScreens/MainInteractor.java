/*
 * Implements IMainInteractor by turning each call into a request on INovaApi or into a read or
 * write on one of three local stores. Server, country and group lookups all pass the fixed
 * VPN_TYPE, and favourite changes also update the cached favourite flag when they touch the
 * current server. Beyond the interface, it exposes accessors for the current server, config and
 * message kept by ProfilesManager; the user's mail, password, id and current config kept by
 * SessionManager; and the TCP setting from SettingManager. Only the package, package-list and
 * session-key calls set their own scheduler, and the rest are left for the caller to schedule.
 */
package com.talreria.novavpn.mainScreens;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;
import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;
import com.talreria.novavpn.data.PackagesResponse;
import com.talreria.novavpn.data.Server;
import com.talreria.novavpn.data.User;
import com.talreria.novavpn.mainScreens.settings.SettingManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class MainInteractor implements IMainInteractor {

    /**
     * Sent as the type argument of the country, group and server requests.
     */
    public static final String VPN_TYPE = "openvpn";
    private final INovaApi novaApi;
    private final SessionManager sessionManager;
    private final ProfilesManager profileManager;
    private final SettingManager settingManager;
    private boolean useTcp;

    /**
     * Built by Dagger; the four collaborators are stored without null checks.
     */
    @Inject
    public MainInteractor(INovaApi novaApi, SessionManager sessionManager, ProfilesManager profileManager,
                          SettingManager settingManager) {
        this.novaApi = novaApi;
        this.sessionManager = sessionManager;
        this.profileManager = profileManager;
        this.settingManager = settingManager;
    }

    @Override
    public Single<Countries> getCountry() {
        return novaApi.getCountry(VPN_TYPE);
    }

    @Override
    public Single<List<NewServerGroup>> getGroupServer() {
        return novaApi.getServerGroup(VPN_TYPE);
    }

    @Override
    public Single<ResponseBody> getImage(String imageName) {
        return novaApi.getImage(imageName);
    }

    @Override
    public Single<Server> getServer(String hostName) {
        // getServer and getServerByCountryId share one endpoint: each fills in one of host name
        // and country id and passes null for the other.
        return novaApi.getServer(hostName, null, VPN_TYPE);
    }

    @Override
    public Single<Server> getServerByCountryId(String countryId) {
        return novaApi.getServer(null, countryId, VPN_TYPE);
    }

    @Override
    public Single<Server> getNewServerByGroupId(String serverGroupId, String oldIp) {
        // The caller's oldIp goes to the API with the group id, and the country variant below
        // follows the same pattern.
        return novaApi.getNewServerByGroupId(VPN_TYPE, serverGroupId, oldIp);
    }

    @Override
    public Single<Server> getNewServerByCountryId(String serverCountryId, String oldIp) {
        return novaApi.getNewServerByCountryId(VPN_TYPE, serverCountryId, oldIp);
    }

    @Override
    public Single<ResponseBody> getConfig(String path) {
        return novaApi.getConfig(path);
    }

    @Override
    public Completable addToFavorite(String id) {
        return novaApi.addFavoriteServer(id)
                .doOnSuccess(responseBody -> {
                    // Runs only after the API call succeeds. With current server id "42", adding
                    // "42" sets the cached flag, while adding "7" leaves it as it was. An error
                    // skips this step, and toCompletable drops the response body.
                    if (profileManager.getCurServerId().equals(id)) {
                        setCurrentServerIsFavorite(true);
                    }
                })
                .toCompletable();
    }

    @Override
    public Completable removeFavorite(String id) {
        return novaApi.removeFavoriteServer(id)
                .doOnSuccess(responseBody -> {
                    // Mirrors addToFavorite: only a successful removal of the current server's id
                    // clears the cached flag.
                    if (profileManager.getCurServerId().equals(id)) {
                        setCurrentServerIsFavorite(false);
                    }
                })
                .toCompletable();
    }

    @Override
    public Single<com.talreria.novavpn.data.Package> getPackageById(String id) {
        // Each subscription runs on a new thread, and with no observeOn here, results arrive on
        // that thread unless the caller switches.
        return novaApi.getPackageById(id)
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Single<List<com.talreria.novavpn.data.Package>> getPackages() {
        // Also runs on a new thread, and keeps only the package list from the wrapper response.
        return novaApi.getPackages("android", 3)
                .subscribeOn(Schedulers.newThread())
                .map(PackagesResponse::getPackages);
    }

    @Override
    public Single<String> getSessionKey(String productId, String firstName, String lastName) {
        // Reads the "skey" entry. If it is missing, the mapper returns null, which RxJava 2 turns
        // into an error instead of an emission.
        return novaApi.getSessionKey(productId, firstName, lastName, "android")
                .map(stringStringMap -> stringStringMap.get("skey"))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public boolean getAutoConnectionSetting() {
        return settingManager.getAutoConnectSetting();
    }

    @Override
    public boolean getIsFirstVisit() {
        return sessionManager.getIsFirstVisit();
    }

    @Override
    public void setIsFirstVisit(boolean isFirst) {
        sessionManager.setIsFirstVisit(isFirst);
    }

    /**
     * From here on, the current-server values are plain delegations to ProfilesManager, with no
     * caching in this class.
     */
    public String getCurrentServerName() {
        return profileManager.getCurProfileName();
    }

    public void setCurrentServerName(String currentProfileName) {
        profileManager.setCurProfileName(currentProfileName);
    }

    public String getCurrentServerIp() {
        return profileManager.getCurServerIp();
    }

    public void setCurrentServerIp(String currentServerIp) {
        profileManager.setCurServerIp(currentServerIp);
    }

    public boolean getCurrentServerIsFavorite() {
        return profileManager.getCurrentServerIsFavorite();
    }

    public void setCurrentServerIsFavorite(boolean isFavorite) {
        profileManager.setCurServerIsFavorite(isFavorite);
    }

    public String getCurrentServerGroupId() {
        return profileManager.getCurrentServerGroupId();
    }

    public void setCurrentServerGroupId(String currentServerGroupId) {
        profileManager.setCurrentServerGroupId(currentServerGroupId);
    }

    public String getCurrentServerId() {
        return profileManager.getCurServerId();
    }

    public void setCurrentServerId(String currentServerId) {
        profileManager.setCurServerId(currentServerId);
    }

    public String getCurrentUserMail() {
        return sessionManager.getCurUserMail();
    }

    public String getCurrentUserPassword() {
        return sessionManager.getCurUserPass();
    }

    public void setCurrentUserPassword(String pass) {
        sessionManager.setCurUserPass(pass);
    }

    public void delCurrentUserMail() {
        sessionManager.delCurUserMail();
    }

    public void delCurrentUserPassword() {
        sessionManager.delCurUserPass();
    }

    public Completable changePassword(String curPass, String newPass) {
        return novaApi.changePass(curPass, newPass).toCompletable();
    }

    public Single<User> getUser() {
        // Stores the fetched user's id in SessionManager only on success; clearUserId below
        // overwrites it.
        return novaApi.getUser().doOnSuccess(user -> sessionManager.saveUserId(user.getId()));
    }

    public String getLastMsg() {
        return profileManager.getLastMessage();
    }

    public void setLastMsg(String lastMsg) {
        profileManager.setLastMsg(lastMsg);
    }

    /**
     * Returns the config held by ProfilesManager. getConfig(path) downloads one instead, and
     * getCurrentConfig reads a separate value from SessionManager.
     */
    public String getConfig() {
        return profileManager.getConfig();
    }

    public void setConfig(String config) {
        profileManager.setConfig(config);
    }

    public boolean getIsNewConfig() {
        return profileManager.getIsNewConfig();
    }

    public void setIsNewConfig(boolean isNewConfig) {
        profileManager.setIsNewConfig(isNewConfig);
    }

    public String getCurrentServerCountryId() {
        return profileManager.getCurrentServerCountryId();
    }

    public void setCurrentServerCountryId(String currentServerCountryId) {
        profileManager.setCurrentServerCountryId(currentServerCountryId);
    }

    public Completable deleteDeviceId(String token) {
        return novaApi.deleteDeviceId(token).toCompletable();
    }

    public String getCurrentServerHostName() {
        return profileManager.getCurrentServerHostName();
    }

    public void setCurrentServerHostName(String hostName) {
        profileManager.setCurrentServerHostName(hostName);
    }

    public String getCurrentConfig() {
        return sessionManager.getCurrentConfig();
    }

    public void setCurrentConfig(String currentConfig) {
        sessionManager.setCurrentConfig(currentConfig);
    }

    /**
     * Asks SettingManager on every call.
     */
    public boolean isUseTcp() {
        return settingManager.getUseTcpSetting();
    }

    public void clearUserId(){
        // Passes an empty string to saveUserId in place of a real id.
        sessionManager.saveUserId("");
    }
}
