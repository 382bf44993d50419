/*
 * Package-private contract for the main screens' data access. Network lookups for countries,
 * server groups, servers, flag images, configs, favourites, packages and a session key come back
 * as RxJava Single or Completable. The auto-connect and first-visit settings are read and written
 * synchronously.
 */
package com.talreria.novavpn.mainScreens;

import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;
import com.talreria.novavpn.data.Server;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

interface IMainInteractor {

    Single<Countries> getCountry();

    Single<List<NewServerGroup>> getGroupServer();

    Single<ResponseBody> getImage(String flagName);

    Single<Server> getServer(String hostName);

    Single<Server> getServerByCountryId(String countryId);

    /**
     * MainInteractor forwards the ip argument to the API as oldIp, alongside the group id.
     */
    Single<Server> getNewServerByGroupId(String serverGroupId, String ip);

    Single<Server> getNewServerByCountryId(String serverCountryId, String ip);

    Single<ResponseBody> getConfig(String path);

    Completable addToFavorite(String id);

    Completable removeFavorite(String id);

    Single<com.talreria.novavpn.data.Package> getPackageById(String id);

    Single<List<com.talreria.novavpn.data.Package>> getPackages();

    Single<String> getSessionKey(String productId, String firstName, String lastName);

    boolean getAutoConnectionSetting();

    boolean getIsFirstVisit();

    void setIsFirstVisit(boolean isFirst);
}
