/*
 * Builds a MainInteractor on demand for dependency injection. Each call to get() asks all four
 * providers for their current instance and passes them to the MainInteractor constructor, so
 * whether instances are shared depends on how those providers are scoped. create() is a static
 * entry point that wraps the four providers in a new factory.
 */
package com.talreria.novavpn.mainScreens;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;
import com.talreria.novavpn.mainScreens.settings.SettingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractor_Factory implements Factory<MainInteractor> {
    private final Provider<INovaApi> novaApiProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<ProfilesManager> profileManagerProvider;
    private final Provider<SettingManager> settingManagerProvider;

    public MainInteractor_Factory(Provider<INovaApi> novaApiProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProfilesManager> profileManagerProvider, Provider<SettingManager> settingManagerProvider) {
        // These null checks run only when Java assertions are enabled. Without them, a null
        // provider shows up later as a NullPointerException inside get().
        assert novaApiProvider != null;
        this.novaApiProvider = novaApiProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
        assert settingManagerProvider != null;
        this.settingManagerProvider = settingManagerProvider;
    }

    @Override
    public MainInteractor get() {
        // Argument order must match the MainInteractor constructor: API, session, profiles, then
        // settings. A fresh MainInteractor is built on every call, so callers that need a single
        // shared instance must cache it themselves.
        return new MainInteractor(novaApiProvider.get(), sessionManagerProvider.get(), profileManagerProvider.get(), settingManagerProvider.get());
    }

    public static Factory<MainInteractor> create(Provider<INovaApi> novaApiProvider, Provider<SessionManager> sessionManagerProvider, Provider<ProfilesManager> profileManagerProvider, Provider<SettingManager> settingManagerProvider) {
        return new MainInteractor_Factory(novaApiProvider, sessionManagerProvider, profileManagerProvider, settingManagerProvider);
    }
}
