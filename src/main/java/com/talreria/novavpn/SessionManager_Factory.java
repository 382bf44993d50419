/*
 * Dagger factory that builds a new SessionManager on each get call, passing the
 * BasePreferencesManager the provider returns at that moment. The factory keeps no instance, so
 * any reuse of one SessionManager comes from how the component wraps it.
 */
package com.talreria.novavpn;

import com.talreria.novavpn.base.BasePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<BasePreferencesManager> prefsManagerProvider;

  public SessionManager_Factory(Provider<BasePreferencesManager> prefsManagerProvider) {
    assert prefsManagerProvider != null;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(prefsManagerProvider.get());
  }

  public static Factory<SessionManager> create(
      Provider<BasePreferencesManager> prefsManagerProvider) {
    return new SessionManager_Factory(prefsManagerProvider);
  }
}
