/*
 * Sets LocationsListAdapter's interactor field from a Provider. injectMembers rejects a null
 * adapter with NullPointerException and then calls get() once. The static injectInteractor does
 * the same without the null check. The constructor's assert checks the provider only when
 * assertions are enabled.
 */
package com.talreria.novavpn.mainScreens.locations;

import com.talreria.novavpn.mainScreens.MainInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsListAdapter_MembersInjector implements MembersInjector<LocationsListAdapter> {
    private final Provider<MainInteractor> interactorProvider;

    public LocationsListAdapter_MembersInjector(Provider<MainInteractor> interactorProvider) {
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<LocationsListAdapter> create(Provider<MainInteractor> interactorProvider) {
        return new LocationsListAdapter_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(LocationsListAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.interactor = interactorProvider.get();
    }

    public static void injectInteractor(LocationsListAdapter instance, Provider<MainInteractor> interactorProvider) {
        instance.interactor = interactorProvider.get();
    }
}
