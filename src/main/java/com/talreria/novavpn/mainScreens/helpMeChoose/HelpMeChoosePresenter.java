/*
 * Drives a screen that lists countries and server groups and turns a chosen country or server into
 * a stored VPN config. getCountries and getGroupServer load on an io thread and share one progress
 * indicator, each with its own ready flag, and readyForShow hides the indicator only once both
 * flags are true. Choosing a country runs startServer, then getServer, then selectServer(Server),
 * which picks a cert, then selectServer with all fields, which records the current server in the
 * interactor, then getConfig, which downloads the config, then saveConfig, which stores it and
 * closes the screen.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.data.NewServerGroup;
import com.talreria.novavpn.data.Server;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@InjectViewState
public class HelpMeChoosePresenter extends BasePresenter<HelpMeChooseView> {

    /**
     * Filled by the constructor's injection call, so every loading method relies on the
     * constructor having run first.
     */
    @Inject MainInteractor interactor;
    /**
     * Each flag is set false when its load subscribes and true when it ends, whether it succeeds
     * or fails, so the shared progress waits for the slower of the two loads.
     */
    private boolean groupIsReady = false;
    private boolean countriesIsReady = false;

    public HelpMeChoosePresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void getCountries(){
        Disposable disposable = interactor.getCountry()
                .toObservable()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    // Resetting the flag here keeps the progress visible on a reload until both
                    // loads have finished again.
                    countriesIsReady = false;
                    getViewState().isShowProgressGroup(true);
                })
                .doFinally(
                        () -> {
                            // doFinally runs after success, error or disposal, so the flag is
                            // always set again and the progress can hide.
                            countriesIsReady = true;
                            readyForShow();
                        }
                )
                .map(
                        countries -> {
                            // Sorts the rows in place with case-sensitive String.compareTo, so
                            // "Zambia" comes before "austria" because upper-case letters sort
                            // before lower-case ones.
                            Collections.sort(countries.getRows(),(country,other) -> country.getName().compareTo(other.getName()));
                            return countries;
                        }
                )
                .subscribe(
                        newCountries -> getViewState().showCountriesRecycler(newCountries),
                        throwable -> {
                            // This handler runs before doFinally, so the failure is shown first
                            // and readyForShow is called after it.
                            countriesIsReady = true;
                            getViewState().fail(throwable);
                        }
                );
        unsubscribeOnDestroy(disposable);
    }

    private void readyForShow(){
        // For example, if countries have finished (true) but groups have not (false), the progress
        // stays visible until the group load ends.
        if(countriesIsReady && groupIsReady){
            getViewState().isShowProgressGroup(false);
        }
    }

    public void getGroupServer(){
        Disposable disposable = interactor.getGroupServer()
                .toObservable()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    groupIsReady = false;
                    getViewState().isShowProgressGroup(true);
                })
                .doFinally(
                        () -> {
                            groupIsReady = true;
                            readyForShow();
                        }
                )
                .subscribe(
                        groupServers -> getViewState().showGroupsRecycler(groupServers),
                        throwable -> {
                            groupIsReady = true;
                            getViewState().fail(throwable);
                        }
                );
        unsubscribeOnDestroy(disposable);
    }

    public void startServer(String countryId){
        getServer(countryId);
    }

    private void getServer(String countryId){
        Disposable disposable = interactor.getServerByCountryId(countryId)
                .toObservable()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getViewState().showProgress())
                .doFinally(
                        () -> getViewState().hideProgress()
                )
                .subscribe(
                        server -> {
                            // Stored only with the server it belongs to.
                            interactor.setCurrentServerCountryId(countryId);
                            // The server found for the country goes on to cert selection and the
                            // config download.
                            selectServer(server);
                        },
                        throwable -> getViewState().fail(throwable)
                );
        unsubscribeOnDestroy(disposable);
    }

    public void selectServer(Server server){
        String cert = "";
        // With no certs, cert stays empty. Otherwise the first entry is used if it names the
        // active protocol ("tcp" or "udp") or is the only one, and the second entry if it does not.
        if(server.getCert().size() > 0){
            if(interactor.isUseTcp()){
                // For example, with TCP active and certs ["a_udp", "a_tcp"], the first entry lacks
                // "tcp" and there are two entries, so "a_tcp" is used.
                if(server.getCert().get(0).contains("tcp") || server.getCert().size() == 1){
                    cert = server.getCert().get(0);
                }else {
                    cert = server.getCert().get(1);
                }
            }else {
                if(server.getCert().get(0).contains("udp") || server.getCert().size() == 1){
                    cert = server.getCert().get(0);
                }else {
                    cert = server.getCert().get(1);
                }
            }
        }
        // The group id is passed as an empty string, so a server chosen through this method is
        // stored with an empty group id.
        selectServer(
                server.getHostName(),
                server.getName(),
                server.getIp(),
                server.isFavorite(),
                server.getServerId(),
                cert,
                ""
        );
    }

    public void selectServer(
            String hostName,
            String serverName,
            String serverIp,
            boolean serverIsFavorite,
            String serverId,
            String cert,
            String groupId

    ){
        // All current-server fields are written before the config request starts, so they stay
        // stored even if the download fails.
        interactor.setCurrentServerName(serverName);
        interactor.setCurrentServerIp(serverIp);
        interactor.setCurrentServerIsFavorite(serverIsFavorite);
        interactor.setCurrentServerId(serverId);
        interactor.setCurrentServerGroupId(groupId);
        interactor.setCurrentServerHostName(hostName);
        // The cert string chosen by the caller is passed on as the path of the config to download.
        getConfig(cert);
    }


    public void getConfig(String path){
        Disposable disposable = interactor.getConfig(path)
                .toObservable()
                .share()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> getViewState().showProgress())
                .doFinally(
                        () -> getViewState().hideProgress()
                )
                .subscribe(
                        config -> {
                            saveConfig(config);
                        },
                        throwable -> getViewState().fail(throwable)
                );
        unsubscribeOnDestroy(disposable);
    }

    final void saveConfig(ResponseBody config){
        try {
            // The body is read as one string. The new-config flag and goBack run only after it is
            // stored, so on IOException the failure is shown and the screen stays open.
            interactor.setConfig(config.string());
            // The flag is set only after the config text is stored, so it is never raised without
            // a config.
            interactor.setIsNewConfig(true);
            getViewState().goBack();
        } catch (IOException e) {
            getViewState().fail(e);
        }
    }

    public List<NewExpServerGroup> createExpServerGroups(List<NewServerGroup> serverGroups){
        List<NewExpServerGroup> expServerGroups = new ArrayList<>();
        for(NewServerGroup serverGroup : serverGroups){
            // Each group keeps its id, name and server list, and the output keeps the input order,
            // so empty input gives an empty list.
            expServerGroups.add(new NewExpServerGroup(serverGroup.getId(), serverGroup.getName(), serverGroup.getServers()));
        }
        return expServerGroups;
    }

    public void removeFromFavorite(int serverId){
        // The int id is sent to the interactor as a string, but the view is given the original int
        // once the removal completes.
        interactor.removeFavorite(String.valueOf(serverId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> getViewState().removeFavorite(serverId),
                        throwable -> getViewState().fail(throwable)
                );
    }
}
