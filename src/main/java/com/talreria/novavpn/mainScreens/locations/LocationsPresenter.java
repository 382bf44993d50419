/*
 * Drives the locations screen: it loads the country list, and when a country is picked it fetches
 * a server, stores its details, downloads a config and returns to the previous screen. The chain
 * is getServer, then selectServer, then getConfig, then saveConfig, and each step starts from the
 * success callback of the one before it. Every request subscribes on the io scheduler and delivers
 * on the main thread. Progress is shown on subscribe and hidden in doFinally, so it is hidden on
 * success, error or disposal. Each disposable goes to unsubscribeOnDestroy.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.data.Server;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@InjectViewState
public class LocationsPresenter extends BasePresenter<LocationsView> {

    @Inject
    MainInteractor interactor;

    /**
     * Injection runs in the constructor, so interactor is set before any request method can use
     * it.
     */
    public LocationsPresenter(){
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void getCountries(){
        Disposable disposable = interactor.getCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> getViewState().isShowProgress(true))
                .doFinally(() -> getViewState().isShowProgress(false))
                .map(countries -> {
                    //sort
                    Collections.sort(countries.getRows(), (country, other) -> {
                        // The sort runs on the main thread because map sits after observeOn. It
                        // reorders the rows list in place and compares names by case-sensitive
                        // String.compareTo, so "Zambia" sorts before "albania".
                        return country.getName().compareTo(other.getName());
                    });

                    return countries;
                })
                .subscribe(countries -> getViewState().createAdapter(countries),
                        throwable -> getViewState().fail(throwable));

        unsubscribeOnDestroy(disposable);
    }

    public void search(String textSearch){
    }

    public void startServer(String countryId) {
        getServer(countryId);
    }

    private void getServer(String countryId) {
        final Disposable disposable = interactor.getServerByCountryId(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(server -> {
                            // Stored only with the server it belongs to.
                            interactor.setCurrentServerCountryId(countryId);
                            // The config request starts from inside this callback, so a failure
                            // there is reported separately from a failure to fetch the server.
                            selectServer(server);
                        },
                        throwable -> getViewState().fail(throwable));

        unsubscribeOnDestroy(disposable);

    }

    public void selectServer(Server server){

        String cert = "";

        // With an empty list, cert stays "" and the config is still requested with that path.
        // Example: TCP on with ["a-udp", "a-tcp"] takes index 1. With one entry, that entry is
        // used whatever protocol it names. With three or more entries and no match at index 0,
        // index 1 is used.
        if(server.getCert().size() > 0) {
            // The first entry is used when it matches the wanted protocol or is the only one,
            // otherwise the second one.
            if (interactor.isUseTcp()) {
                if (server.getCert().get(0).contains("tcp") || server.getCert().size() == 1) {
                    cert = server.getCert().get(0);
                } else {
                    cert = server.getCert().get(1);
                }
            } else {
                if (server.getCert().get(0).contains("udp") || server.getCert().size() == 1) {
                    cert = server.getCert().get(0);
                } else {
                    cert = server.getCert().get(1);
                }
            }
        }
        // No group applies to a server picked this way, so the group id is passed as an empty
        // string.
        selectServer(server.getName(),
                server.getIp(),
                server.isFavorite(),
                server.getServerId(),
                cert,
                "",
                server.getHostName());
    }

    /**
     * The server fields are stored before the config is fetched, so they stay updated even if
     * getConfig later fails. cert is not stored; it is only used as the download path.
     */
    public void selectServer(String name, String ip, boolean isFavorite, String serverId, String cert, String groupId, String hostName) {
        interactor.setCurrentServerName(name);
        interactor.setCurrentServerIp(ip);
        interactor.setCurrentServerIsFavorite(isFavorite);
        interactor.setCurrentServerId(serverId);
        interactor.setCurrentServerGroupId(groupId);
        interactor.setCurrentServerHostName(hostName);

        getConfig(cert);
    }

    public void getConfig(String path) {
        final Disposable disposable = interactor.getConfig(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> getViewState().showProgress())
                .doFinally(() -> getViewState().hideProgress())
                .subscribe(responseBody -> saveConfig(responseBody),
                        throwable -> {
                            getViewState().fail(throwable);
                        });

        unsubscribeOnDestroy(disposable);
    }

    /**
     * The body can be read only once; on IOException nothing is stored, the failure is shown and
     * the screen stays open.
     */
    final void saveConfig(ResponseBody responseBody){

        try {
            // string() reads the whole body into memory. The new-config flag is set only after the
            // text is stored.
            interactor.setConfig(responseBody.string());
            interactor.setIsNewConfig(true);
            // goBack runs only when both stores succeed.
            getViewState().goBack();
        } catch (IOException e) {
            getViewState().fail(e);
        }
    }

}
