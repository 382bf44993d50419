/*
 * Declares the calls a payment screen takes: progress on and off, a payment for a session key, and
 * failure.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.MvpView;

public interface PaymentScreenView extends MvpView {

    void showProgress();

    void hideProgress();

    void showPayment(String sessionKey);

    void fail(Throwable e);

}
