/*
 * Maps an info type to a document address and a title string, and sends both through the view
 * state rather than straight to the activity. The constructor injects the interactor from the app
 * component, so it is set before create can run.
 */
package com.talreria.novavpn.mainScreens.account.info;

import com.arellomobile.mvp.InjectViewState;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BasePresenter;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import javax.inject.Inject;

@InjectViewState
public class InfoPresenter extends BasePresenter<InfoView> {
    @Inject
    GetInfoUrlInteractor interactor;

    public InfoPresenter() {
        ICSOpenVPNApplication.getAppComponent().inject(this);
    }

    public void create(String type) {
        // A null type throws here, because a String switch calls hashCode. An unknown type matches
        // no case and sends nothing.
        switch (type) {
            case InfoTypes.PRIVACY:
                getViewState().show(interactor.getPrivacyPolicyUrl());
                getViewState().setViewLabel(R.string.policy_label);
                break;
            case InfoTypes.SUBSCRIPTIONS:
                getViewState().show(interactor.getSubscriptionsUrl());
                getViewState().setViewLabel(R.string.subscriptions_label);
                break;
            case InfoTypes.TERMS:
                getViewState().show(interactor.getTermsUrl());
                getViewState().setViewLabel(R.string.terms_label);
                break;
        }
    }
}
