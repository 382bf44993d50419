/*
 * Requests a payment session key for a product and customer name when the first view attaches,
 * then tells the view to open the payment page with it. The product id and names are fixed at
 * construction and passed unchanged to MainInteractor.getSessionKey. Progress is shown on
 * subscribe. On error the presenter hides it; on success the view hides it once the page finishes
 * loading.
 */
package com.talreria.novavpn.mainScreens.account.plans.payment;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.base.BasePresenter;
import com.talreria.novavpn.mainScreens.MainInteractor;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Presenter for PaymentScreenActivity
 */

@InjectViewState
public class PaymentScreenPresenter extends BasePresenter<PaymentScreenView> {

    @Inject
    MainInteractor mainInteractor;

    /**
     * Set once in the constructor; the names may be null when the screen was opened without them.
     */
    private String productId;
    private String firstName;
    private String lastName;

    public PaymentScreenPresenter(String productId, String firstName, String lastName) {
        this.productId = productId;
        this.firstName = firstName;
        this.lastName = lastName;

        // Injection comes after the fields are stored and must finish before onFirstViewAttach
        // uses mainInteractor.
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        getSessionKey();
    }

    private void getSessionKey() {
        mainInteractor.getSessionKey(productId, firstName, lastName)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().showProgress())
                .subscribe(sessionKey -> {
                    // Progress stays visible here; the activity hides it in onPageFinished.
                    getViewState().showPayment(sessionKey);
                }, throwable -> {
                    // Hides progress before reporting the error, because no page load will follow
                    // to hide it.
                    getViewState().hideProgress();
                    getViewState().fail(throwable);

                });
    }
}
