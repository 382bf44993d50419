/*
 * Home-screen presenter that manages the current VPN server and forwards results to the view. Each
 * action runs an Rx chain on the io scheduler and reports back on the main thread. Server picks go
 * through selectServer, which stores the server's fields in the interactor. getCert and getConfig
 * then fetch and save that server's configuration before the view is told to show the new server
 * or start the VPN. initServer works as a toggle: a second call while it is running cancels the
 * running call. Every subscription is registered with unsubscribeOnDestroy.
 */
package com.talreria.novavpn.mainScreens.home;

import com.arellomobile.mvp.InjectViewState;
import com.google.firebase.iid.FirebaseInstanceId;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.data.Server;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@InjectViewState
public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The constructor fills these injected fields, so they are null until it has run.
     */
    @Inject
    MainInteractor interactor;
    @Inject
    Retrofit retrofit;
    /**
     * Used only in changeServer, where its first emission after stopVpn triggers a restart.
     */
    @Inject
    @Named("VpnStopListener")
    Observable<Object> vpnStopListener;
    @Inject
    OkHttpClient client;

    /**
     * Kept so that a second initServer call can cancel the chain still in flight.
     */
    private Disposable initServerDisposable;
    /**
     * Set when the initServer chain is subscribed and cleared in doFinally, which runs on
     * completion, error or dispose.
     */
    private boolean isInitServerRun = false;

    HomePresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    /**
     * Interaction stays disabled until doFinally runs, whether the call succeeds or fails. The
     * stored favourite flag changes only on success.
     */
    void addToFavoriteServer() {
        getViewState().enableInteraction(false);

        Disposable disposable = interactor.addToFavorite(interactor.getCurrentServerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    getViewState().enableInteraction(true);
                    getViewState().stopProgress();
                })
                .subscribe(() -> {
                    interactor.setCurrentServerIsFavorite(true);
                    getViewState().setFavouriteServer(true);
                    getViewState().showMessage(R.string.server_added_to_favorite);
                }, throwable -> {
                    getViewState().fail(throwable);
                    // The add failed, so the star goes back to not-favourite.
                    getViewState().setFavouriteServer(false);
                });
        unsubscribeOnDestroy(disposable);
    }

    void removeFavoriteServer() {
        getViewState().enableInteraction(false);

        Disposable disposable = interactor.removeFavorite(interactor.getCurrentServerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    getViewState().enableInteraction(true);
                    getViewState().stopProgress();
                })
                .subscribe(() -> {
                    interactor.setCurrentServerIsFavorite(false);
                    getViewState().setFavouriteServer(false);
                    getViewState().showMessage(R.string.server_removed_from_favorite);
                }, throwable -> {
                    getViewState().fail(throwable);
                    // The removal failed, so the star goes back to favourite.
                    getViewState().setFavouriteServer(true);
                });
        unsubscribeOnDestroy(disposable);
    }

    /**
     * Fetches a server and stores it through selectServer before the view is notified.
     */
    void getDefaultServer() {
        Disposable disposable = interactor.getServer("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dis -> {
                    getViewState().enableInteraction(false);
                })
                .doFinally(() -> {
                    getViewState().enableInteraction(true);
                })
                .doOnSuccess(this::selectServer)
                .subscribe(
                        server -> {
                            getViewState().newServer();
                        }, throwable -> {
                            getViewState().fail(throwable);
                            // On failure the view shows no server: null name, empty IP, not
                            // favourite.
                            getViewState().showCurrentServer(null, "", false);
                        });
        unsubscribeOnDestroy(disposable);
    }



    /**
     * The chain is getNewServer (which stores the pick), then the matching certificate, then the
     * config fetch and save, then the UI update. With startVpnAfterChange false, only the
     * connection image and server display are refreshed.
     */
    public void changeServer(boolean startVpnAfterChange) {
        Disposable dis = getNewServer()
                .flatMapCompletable(server -> getConfig(getCert(server)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    getViewState().enableInteraction(false);
                })
                .doFinally(() -> {
                    getViewState().enableInteraction(true);
                    getViewState().stopProgress();
                })
                .subscribe(() -> {
                    getViewState().setConnectionImage(false);
                    getViewState().newServer();

                    if(startVpnAfterChange){
                        getViewState().stopVpn();

                        // Restart the VPN once the running connection reports it has stopped
                        unsubscribeOnDestroy(vpnStopListener
                                .take(1)
                                .doOnComplete(() -> {
                                    // take(1) completes after the first stop event, so startVpn
                                    // runs once and the subscription ends.
                                    getViewState().startVpn();
                                })
                                .subscribe());
                    }
                }, throwable -> {
                    getViewState().fail(throwable);
                });
        unsubscribeOnDestroy(dis);
    }

    /**
     * An empty current group id means the country id is used. Otherwise the group id is used. The
     * current IP is passed along in both cases, and the result is stored as the current server.
     */
    private Single<Server> getNewServer(){
        if(interactor.getCurrentServerGroupId().isEmpty()){
            return interactor.getNewServerByCountryId(interactor.getCurrentServerCountryId(), interactor.getCurrentServerIp())
                    .doOnSuccess(this::selectServer);
        }else{
            return interactor.getNewServerByGroupId(interactor.getCurrentServerGroupId(), interactor.getCurrentServerIp())
                    .doOnSuccess(this::selectServer);
        }
    }

    /**
     * Writes the fields that the getters below and the next getNewServer call read back.
     */
    final void selectServer(Server server){
        interactor.setCurrentServerName(server.getName());
        interactor.setCurrentServerIp(server.getIp());
        interactor.setCurrentServerIsFavorite(server.isFavorite());
        interactor.setCurrentServerId(server.getServerId());
        interactor.setCurrentServerCountryId(server.getCountryId());
        interactor.setCurrentServerHostName(server.getHostName());
    }

    // Picks the certificate matching the selected protocol (TCP or UDP)
    private String getCert(Server server){
        String cert = "";

        // An empty certificate list skips selection, and getConfig is then called with the empty
        // result.
        if (server.getCert().size() != 0) {
            if (interactor.isUseTcp()) {
                // Example with TCP on and certificates ["a-udp", "b-tcp"]: the first lacks "tcp"
                // and there are two entries, so index 1 ("b-tcp") is chosen.
                if (server.getCert().get(0).toLowerCase().contains("tcp") || server.getCert().size() == 1) {
                    cert = server.getCert().get(0);
                } else {
                    // The second entry is taken whenever the first doesn't mention the wanted
                    // protocol; a lone entry is taken whatever protocol it names.
                    cert = server.getCert().get(1);
                }
            } else {
                // The UDP branch mirrors the TCP one and matches on "udp" instead.
                if (server.getCert().get(0).toLowerCase().contains("udp") || server.getCert().size() == 1) {
                    cert = server.getCert().get(0);
                } else {
                    cert = server.getCert().get(1);
                }
            }
        }

        return cert;
    }

    /**
     * Saves the fetched body as the current config as a side effect. Callers only learn that the
     * fetch completed.
     */
    private Completable getConfig(String cert){
        return interactor.getConfig(cert)
                .doOnSuccess(config -> {
                    setConfig(config.string());
                })
                .toCompletable();
    }

    String getCurrentServerName() {
        return interactor.getCurrentServerName();
    }

    String getCurServerIp() {
        return interactor.getCurrentServerIp();
    }

    boolean getCurServerIsFavorite() {
        return interactor.getCurrentServerIsFavorite();
    }

    /**
     * Auto-connect needs the setting on and a stored server name, id and IP that are all
     * non-empty.
     */
    public boolean isAutoConnectionSetting() {
        return interactor.getAutoConnectionSetting()
                && !interactor.getCurrentServerName().isEmpty()
                && !interactor.getCurrentServerId().isEmpty()
                && !interactor.getCurrentServerIp().isEmpty();
    }

    public boolean getIsFirstVisit() {
        return interactor.getIsFirstVisit();
    }

    public void setIsFirstVisit(boolean isFirst) {
        interactor.setIsFirstVisit(isFirst);
    }

    public void saveLastMsg(String lastMsg) {
        interactor.setLastMsg(lastMsg);
    }

    public String getLastMsg() {
        return interactor.getLastMsg();
    }


    public String getConfig() {
        return interactor.getConfig();
    }

    public String getCurrentConfig() {
        return interactor.getCurrentConfig();
    }

    public void setCurrentConfig(String curConfig) {
        interactor.setCurrentConfig(curConfig);
    }

    public boolean getIsNewConfig() {
        return interactor.getIsNewConfig();
    }

    public void setConfig(String config) {
        interactor.setConfig(config);
    }


    public String getLogin() {
        return interactor.getCurrentUserMail();
    }

    public String getPass() {
        return interactor.getCurrentUserPassword();
    }

    /**
     * When no run is in progress, this checks the subscription, resolves a server, fetches its
     * config and then starts the VPN. When a run is in progress, the call disposes it instead.
     */
    public void initServer(boolean shouldLaunchPlanActivity){

        if(!isInitServerRun) {
            initServerDisposable = interactor.getUser()
                    .flatMap(user -> {
                        // The remaining time must be non-null, non-empty and not "0". Otherwise
                        // the chain fails with a message chosen by shouldLaunchPlanActivity, which
                        // reaches the view through fail().
                        if(user.getTimeToEnd() != null&& !user.getTimeToEnd().isEmpty() && !user.getTimeToEnd().equals("0")) {
                            return interactor.getServer(interactor.getCurrentServerHostName());
                        } else {
                            if(shouldLaunchPlanActivity){
                                throw new Exception("Need subscription");
                            }else{
                                throw new Exception("Pay for a subscription to the NovaVPN");
                            }
                        }
                    })
                    .flatMap(server -> {
                        // An empty name means getNewServer picks a server. Otherwise the returned
                        // server is used directly.
                        if (server.getName().isEmpty()) {
                            return getNewServer();
                        } else {
                            return Single.just(server);
                        }
                    })
                    .flatMapCompletable(server -> getConfig(getCert(server)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // Set during the subscribe call itself, so the flag is already true when
                        // initServer returns.
                        isInitServerRun = true;
                    })
                    .doFinally(() -> {
                        isInitServerRun = false;
                    })
                    .doOnComplete(() -> {
                        // doOnComplete runs before the subscriber, so the view refreshes its
                        // server info before startVpn is called.
                        getViewState().newServer();
                    })
                    .doOnDispose(() -> {
                        // Fires only on cancellation, through the else branch below or on destroy,
                        // and clears the button's progress state.
                        getViewState().vpnButtonProgress(false);
                    })
                    .subscribe(() ->
                    {
                        getViewState().startVpn();
                    }, (throwable) -> {
                        getViewState().fail(throwable);
                        // Any failure, including the subscription check, marks the view inactive.
                        getViewState().isActive(false);
                    });

            unsubscribeOnDestroy(initServerDisposable);
        }else {
            // Disposing triggers doOnDispose and doFinally, which reset the button and the running
            // flag.
            initServerDisposable.dispose();
        }

    }

    /**
     * Tries to delete this device's token remotely. The stored user id, mail and password are
     * cleared, the VPN is stopped and the screen is closed in doFinally, so this happens even when
     * the request fails.
     */
    public void logout(){
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        Disposable disposable = interactor.deleteDeviceId(firebaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    interactor.clearUserId();
                    interactor.delCurrentUserMail();
                    interactor.delCurrentUserPassword();
                    getViewState().removeNotifications();
                    getViewState().stopVpn();
                    getViewState().close();
                })
                .subscribe(()->{},
                        (throwable) -> {
                            // The local logout steps still run in doFinally, and the error is also
                            // reported to the view.
                            getViewState().fail(throwable);
                        });
        unsubscribeOnDestroy(disposable);

    }
}
