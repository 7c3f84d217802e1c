/*
 * Fills a ParentalControlFragment's injectable fields from four providers. The Android injector
 * and the view model factory go through the DaggerFragment and BaseFragment setters, followed by
 * the fragment's own taskManager and helper fields. Providers are stored at construction and
 * resolved only when injectMembers runs, once each per call. The static inject methods let each
 * field be set on its own, without providers.
 */
package com.selvavo.pikapika.ui.parent;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ParentalControlFragment_MembersInjector implements MembersInjector<ParentalControlFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public ParentalControlFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ParentalControlFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new ParentalControlFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, taskManagerProvider, helperProvider);
  }

  /**
   * Base class members are set before the fragment's own fields. If a provider throws, every field
   * after it is left unset.
   */
  @Override
  public void injectMembers(ParentalControlFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Direct field writes require taskManager and helper to be accessible from this package. Values
   * are stored as given.
   */
  public static void injectTaskManager(ParentalControlFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectHelper(ParentalControlFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
