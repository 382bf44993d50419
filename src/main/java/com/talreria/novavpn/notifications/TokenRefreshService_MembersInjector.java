/*
 * Dagger-style injector that sets TokenRefreshService's api and sessionManager fields from two
 * providers. injectMembers sets both with a fresh get() each time, create builds the injector, and
 * each static inject method sets one field.
 */
package com.talreria.novavpn.notifications;

import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.api.INovaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TokenRefreshService_MembersInjector
    implements MembersInjector<TokenRefreshService> {
  private final Provider<INovaApi> apiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TokenRefreshService_MembersInjector(
      Provider<INovaApi> apiProvider, Provider<SessionManager> sessionManagerProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<TokenRefreshService> create(
      Provider<INovaApi> apiProvider, Provider<SessionManager> sessionManagerProvider) {
    return new TokenRefreshService_MembersInjector(apiProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(TokenRefreshService instance) {
    // A null target is rejected with a descriptive message before either provider is consulted, so
    // no field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Single-field variant; sessionManager is left untouched.
   */
  public static void injectApi(TokenRefreshService instance, Provider<INovaApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectSessionManager(
      TokenRefreshService instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
