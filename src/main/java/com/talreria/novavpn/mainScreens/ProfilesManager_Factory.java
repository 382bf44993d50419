/*
 * Supplies ProfilesManager instances for dependency injection. Each get() builds a new
 * ProfilesManager around whatever BasePreferencesManager the provider returns at that moment.
 */
package com.talreria.novavpn.mainScreens;

import com.talreria.novavpn.base.BasePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesManager_Factory implements Factory<ProfilesManager> {
    private final Provider<BasePreferencesManager> prefsManagerProvider;

    public ProfilesManager_Factory(Provider<BasePreferencesManager> prefsManagerProvider) {
        // This check is active only with Java assertions on. Otherwise a null provider fails on
        // the first get().
        assert prefsManagerProvider != null;
        this.prefsManagerProvider = prefsManagerProvider;
    }

    @Override
    public ProfilesManager get() {
        return new ProfilesManager(prefsManagerProvider.get());
    }

    public static Factory<ProfilesManager> create(Provider<BasePreferencesManager> prefsManagerProvider) {
        return new ProfilesManager_Factory(prefsManagerProvider);
    }
}
