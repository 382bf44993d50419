/*
 * Supplies BasePreferencesManager to Dagger through one shared factory instance, whose get()
 * builds a new manager on every call.
 */
package com.talreria.novavpn.base;

import dagger.internal.Factory;

public final class BasePreferencesManager_Factory implements Factory<BasePreferencesManager> {
  private static final BasePreferencesManager_Factory INSTANCE = new BasePreferencesManager_Factory();

  @Override
  public BasePreferencesManager get() {
    return new BasePreferencesManager();
  }

  public static Factory<BasePreferencesManager> create() {
    return INSTANCE;
  }
}
