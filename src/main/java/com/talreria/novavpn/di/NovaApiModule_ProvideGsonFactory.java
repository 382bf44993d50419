/*
 * Dagger factory for the module's static Gson method: one stateless instance serves every caller,
 * each get() calls provideGson anew, and a null result is rejected with NullPointerException.
 */
package com.talreria.novavpn.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NovaApiModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * Holds no state, so a single shared factory suffices.
   */
  private static final NovaApiModule_ProvideGsonFactory INSTANCE =
      new NovaApiModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        NovaApiModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create() {
    return INSTANCE;
  }

  /** Proxies {@link NovaApiModule#provideGson()}. */
  public static Gson proxyProvideGson() {
    return NovaApiModule.provideGson();
  }
}
