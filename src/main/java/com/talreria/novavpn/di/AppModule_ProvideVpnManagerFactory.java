/*
 * Dagger factory that builds a VpnManager from the Context supplied by its provider.
 */
package com.talreria.novavpn.di;

import android.content.Context;

import com.talreria.novavpn.mainScreens.home.VpnManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVpnManagerFactory implements Factory<VpnManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideVpnManagerFactory(Provider<Context> contextProvider) {
    // The assert runs only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnManager get() {
    // Each get() calls provideVpnManager anew and keeps nothing. A null result raises a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        AppModule.provideVpnManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnManager> create(Provider<Context> contextProvider) {
    return new AppModule_ProvideVpnManagerFactory(contextProvider);
  }

  /**
   * Unlike get(), this path skips the null check.
   */
  public static VpnManager proxyProvideVpnManager(Context context) {
    return AppModule.provideVpnManager(context);
  }
}
