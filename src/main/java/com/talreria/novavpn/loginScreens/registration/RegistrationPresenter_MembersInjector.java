/*
 * Sets RegistrationPresenter's one interactor field from a provider that is stored at
 * construction. injectMembers rejects a null instance and then calls get on the provider. The
 * static injectInteractor makes the same assignment without the check.
 */
package com.talreria.novavpn.loginScreens.registration;

import com.talreria.novavpn.loginScreens.RegistrationInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector
        implements MembersInjector<RegistrationPresenter> {
    private final Provider<RegistrationInteractor> interactorProvider;

    public RegistrationPresenter_MembersInjector(
            Provider<RegistrationInteractor> interactorProvider) {
        // The assert is skipped when assertions are disabled, so a null provider would only fail
        // at the first injection.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<RegistrationPresenter> create(
            Provider<RegistrationInteractor> interactorProvider) {
        return new RegistrationPresenter_MembersInjector(interactorProvider);
    }

    @Override
    public void injectMembers(RegistrationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.interactor = interactorProvider.get();
    }

    /**
     * A null instance throws NullPointerException here only after interactorProvider.get() has
     * run.
     */
    public static void injectInteractor(
            RegistrationPresenter instance, Provider<RegistrationInteractor> interactorProvider) {
        instance.interactor = interactorProvider.get();
    }
}
