/*
 * Dagger factory that hands out the AppModule's stop-event subject as a PublishSubject, the type
 * through which events can also be pushed.
 */
package com.talreria.novavpn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class AppModule_ProvideVpnStopEmitterFactory implements Factory<PublishSubject<Object>> {
  private final AppModule module;

  public AppModule_ProvideVpnStopEmitterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublishSubject<Object> get() {
    // provideVpnStopEmitter returns the module's one field, so repeated calls return the same
    // subject. The null check enforces the non-null @Provides contract.
    return Preconditions.checkNotNull(
        module.provideVpnStopEmitter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishSubject<Object>> create(AppModule module) {
    return new AppModule_ProvideVpnStopEmitterFactory(module);
  }

  public static PublishSubject<Object> proxyProvideVpnStopEmitter(AppModule instance) {
    return instance.provideVpnStopEmitter();
  }
}
