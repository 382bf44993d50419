/*
 * Dagger factory for Retrofit. Each get takes an OkHttpClient from the provider, hands it to
 * NovaApiModule.provideRetrofit, and rejects a null result with NullPointerException.
 */
package com.talreria.novavpn.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NovaApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NovaApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NovaApiModule_ProvideRetrofitFactory(
      NovaApiModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is called on every get, so an unscoped client provider gives each
    // Retrofit its own client.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NovaApiModule module, Provider<OkHttpClient> clientProvider) {
    return new NovaApiModule_ProvideRetrofitFactory(module, clientProvider);
  }
}
