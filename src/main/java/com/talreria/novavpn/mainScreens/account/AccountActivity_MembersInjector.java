/*
 * Injects the VpnManager into an AccountActivity that already exists. injectMembers rejects a null
 * target and then assigns whatever the provider returns. The static injectVpnManager does the same
 * assignment without the null check.
 */
package com.talreria.novavpn.mainScreens.account;

import com.talreria.novavpn.mainScreens.home.VpnManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<VpnManager> vpnManagerProvider;

    public AccountActivity_MembersInjector(Provider<VpnManager> vpnManagerProvider) {
        // This check runs only with Java assertions enabled.
        assert vpnManagerProvider != null;
        this.vpnManagerProvider = vpnManagerProvider;
    }

    public static MembersInjector<AccountActivity> create(Provider<VpnManager> vpnManagerProvider) {
        return new AccountActivity_MembersInjector(vpnManagerProvider);
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // Fails fast with a clear message instead of a bare NullPointerException at the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.vpnManager = vpnManagerProvider.get();
    }

    public static void injectVpnManager(AccountActivity instance, Provider<VpnManager> vpnManagerProvider) {
        // With no null check, a null instance fails here with a plain NullPointerException.
        instance.vpnManager = vpnManagerProvider.get();
    }
}
