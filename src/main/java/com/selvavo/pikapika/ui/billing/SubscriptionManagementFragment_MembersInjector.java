/*
 * Fills four fields of SubscriptionManagementFragment. injectMembers sets the Android injector and
 * the ViewModel factory through the shared base class routines, then sets the PreferencesHelper
 * and the BackgroundTaskManager through this class's own static setters. Fields run from the
 * outermost base class down to the fragment itself, and each provider is asked once per injection.
 */
package com.selvavo.pikapika.ui.billing;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionManagementFragment_MembersInjector implements MembersInjector<SubscriptionManagementFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  public SubscriptionManagementFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<BackgroundTaskManager> taskManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  public static MembersInjector<SubscriptionManagementFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<BackgroundTaskManager> taskManagerProvider) {
    return new SubscriptionManagementFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, taskManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionManagementFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Reuses the BaseFragment setter, so the factory field declared in the base class is filled
    // the same way as for other fragments.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
  }

  public static void injectHelper(SubscriptionManagementFragment instance,
      PreferencesHelper helper) {
    // Direct field writes like this one need helper and taskManager to stay visible to this
    // package.
    instance.helper = helper;
  }

  public static void injectTaskManager(SubscriptionManagementFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }
}
