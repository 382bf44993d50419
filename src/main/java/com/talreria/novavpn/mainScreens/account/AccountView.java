/*
 * Declares the calls the account screen's presenter makes on its view; the class-level
 * AddToEndSingleStrategy makes each call replayable, with only the latest call per tag kept for
 * views that attach later.
 */
package com.talreria.novavpn.mainScreens.account;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface AccountView extends MvpView {
    void showMessage(String msg);

    /**
     * Shares the showMessage tag with the String overload, so the two replace each other.
     */
    void showMessage(int msgRes);

    void changePassword();

    void logout();

    void fail(Throwable error);

    void onUpgradePlan();

    void restart();

    void isShowProgress(boolean show);

    void updateDaysLeft(int days, String endAccount);

    void clearPasswordForm();

    void removeNotifications();

    void stopVpn();

    void setPlanName(String name);

    void setExpiryDate(String endAccount);

    void showPaymentScreen(String productId);

    void setLifeTime(boolean lifeTime);
}
