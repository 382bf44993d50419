/*
 * Dagger factory that hands out the same stop-event subject typed as a plain Observable, so
 * holders can subscribe but cannot emit through this type.
 */
package com.talreria.novavpn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class AppModule_ProvideVpnStopListenerFactory implements Factory<Observable<Object>> {
  private final AppModule module;

  public AppModule_ProvideVpnStopListenerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Observable<Object> get() {
    // Returns the module's single subject on every call, and a null would throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVpnStopListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<Object>> create(AppModule module) {
    return new AppModule_ProvideVpnStopListenerFactory(module);
  }

  public static Observable<Object> proxyProvideVpnStopListener(AppModule instance) {
    return instance.provideVpnStopListener();
  }
}
