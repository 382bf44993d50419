/*
 * Dagger factory for the API: get() takes the client from its provider, asks the module to build
 * the API and throws NullPointerException if the module returns null. It keeps no cache, so in
 * DaggerAppComponent a DoubleCheck wrapper is what makes the API a single instance.
 */
package com.talreria.novavpn.di;

import com.talreria.novavpn.api.INovaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NovaApiModule_ProvideNovaApiFactory implements Factory<INovaApi> {
  private final NovaApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NovaApiModule_ProvideNovaApiFactory(
      NovaApiModule module, Provider<OkHttpClient> clientProvider) {
    // These asserts only fire with JVM assertions enabled; otherwise a null argument fails with a
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public INovaApi get() {
    return Preconditions.checkNotNull(
        module.provideNovaApi(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INovaApi> create(
      NovaApiModule module, Provider<OkHttpClient> clientProvider) {
    return new NovaApiModule_ProvideNovaApiFactory(module, clientProvider);
  }
}
