/*
 * Supplies the fixed address of each of three informational documents; InfoPresenter picks one by
 * info type and hands it to the view to load.
 */
package com.talreria.novavpn.mainScreens.account.info;

import javax.inject.Inject;

public class GetInfoUrlInteractor {
    @Inject
    public GetInfoUrlInteractor() {
    }

    public String getPrivacyPolicyUrl() {
        return "https://api.service.example//document/privacyPolicy.html";
    }

    public String getSubscriptionsUrl() {
        return "https://api.service.example//document/subscriptionInfo.html";
    }

    public String getTermsUrl() {
        return "https://api.service.example//document/termsOfService.html";
    }
}
