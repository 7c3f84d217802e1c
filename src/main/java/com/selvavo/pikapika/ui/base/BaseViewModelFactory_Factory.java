/*
 * Supplies BaseViewModelFactory instances. get reads the map from ViewModel classes to their
 * providers and passes it to newInstance, which calls the constructor; create only wraps the map
 * provider.
 */
package com.selvavo.pikapika.ui.base;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class BaseViewModelFactory_Factory implements Factory<BaseViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider;

  public BaseViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    this.viewModelsMapProvider = viewModelsMapProvider;
  }

  @Override
  public BaseViewModelFactory get() {
    // The map is fetched on each get, so each factory is built from whatever map the provider
    // returns at that moment.
    return newInstance(viewModelsMapProvider.get());
  }

  public static BaseViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsMapProvider) {
    return new BaseViewModelFactory_Factory(viewModelsMapProvider);
  }

  public static BaseViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelsMap) {
    return new BaseViewModelFactory(viewModelsMap);
  }
}
