/*
 * Moxy view contract for the home screen; a presenter drives a view through these calls, and the
 * generated view state implements the same interface to queue and replay them.
 */
package com.talreria.novavpn.mainScreens.home;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Interface-level default strategy: every method without its own annotation also uses
 * OneExecutionStateStrategy, and the per-method annotations repeat that same value.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface HomeView extends MvpView {
    void showCurrentServer(String name, String ip, boolean isFavorite);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void fail(Throwable throwable);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void fail(String str);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showMessage(String key);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showMessage(int messageId);

    void setFavouriteServer(boolean favouriteServer);

    void setConnectionImage(boolean isVpnConnected);

    void vpnButtonProgress(boolean isVpnStarted);

    void setIsActiveButton(boolean active);

    void newServer();

    void enableInteraction(boolean clickable);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startOrStopVpn();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startVpn();
    /**
     * Has no annotation of its own, so it takes the interface default strategy.
     */
    void stopVpn();

    void stopProgress();

    void startProgress();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setFloatAnimation();

    void isActive(boolean isActive);

    void removeNotifications();

    void close();

    void showServerLoading();

    void hideServerLoading();
}
