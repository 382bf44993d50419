/*
 * Dagger injector that fills PlanActivity's sessionManager field from the given provider.
 * injectMembers rejects a null activity, while the static injectSessionManager writes the field
 * without that check. Each call asks the provider again, so whether activities share one
 * SessionManager depends on that provider's scope.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import com.talreria.novavpn.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanActivity_MembersInjector implements MembersInjector<PlanActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public PlanActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    // This check runs only when Java assertions are enabled.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PlanActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new PlanActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(PlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectSessionManager(
      PlanActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
