/*
 * Dagger factory that builds a new GetInfoUrlInteractor on every get call; create always returns
 * the one shared factory, which holds no state.
 */
package com.talreria.novavpn.mainScreens.account.info;

import dagger.internal.Factory;

public final class GetInfoUrlInteractor_Factory implements Factory<GetInfoUrlInteractor> {
  private static final GetInfoUrlInteractor_Factory INSTANCE = new GetInfoUrlInteractor_Factory();

  @Override
  public GetInfoUrlInteractor get() {
    return new GetInfoUrlInteractor();
  }

  public static Factory<GetInfoUrlInteractor> create() {
    return INSTANCE;
  }
}
