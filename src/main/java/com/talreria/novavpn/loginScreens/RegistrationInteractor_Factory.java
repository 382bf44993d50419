/*
 * Dagger factory that builds a RegistrationInteractor from two providers, fetching a value from
 * each provider on every get call.
 */
package com.talreria.novavpn.loginScreens;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationInteractor_Factory implements Factory<RegistrationInteractor> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<INovaApi> novaApiProvider;

  public RegistrationInteractor_Factory(
      Provider<SessionManager> sessionManagerProvider, Provider<INovaApi> novaApiProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider goes
    // unchecked here.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert novaApiProvider != null;
    this.novaApiProvider = novaApiProvider;
  }

  @Override
  public RegistrationInteractor get() {
    return new RegistrationInteractor(sessionManagerProvider.get(), novaApiProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<RegistrationInteractor> create(
      Provider<SessionManager> sessionManagerProvider, Provider<INovaApi> novaApiProvider) {
    return new RegistrationInteractor_Factory(sessionManagerProvider, novaApiProvider);
  }
}
