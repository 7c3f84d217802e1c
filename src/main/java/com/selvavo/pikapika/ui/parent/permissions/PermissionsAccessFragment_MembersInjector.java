/*
 * Fills the injectable fields of a PermissionsAccessFragment through Dagger's MembersInjector
 * contract. Four providers are held unchanged until injectMembers asks each of them for one value.
 * The Android injector and view-model factory are set through their own injectors. After that come
 * the fragment's preferences helper and its BackgroundTaskManager, both written straight into
 * package-visible fields.
 */
package com.selvavo.pikapika.ui.parent.permissions;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PermissionsAccessFragment_MembersInjector implements MembersInjector<PermissionsAccessFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  public PermissionsAccessFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  public static MembersInjector<PermissionsAccessFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    return new PermissionsAccessFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, taskManagerProvider);
  }

  /**
   * The helper and task manager fields are only set at the end of this call, so the fragment must
   * not use them before injection has run.
   */
  @Override
  public void injectMembers(PermissionsAccessFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
  }

  /**
   * A plain field write with no null check. It can be called on its own to set the helper without
   * going through a provider.
   */
  public static void injectHelper(PermissionsAccessFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  /**
   * Stores the task manager reference as given. A null argument leaves the fragment's field null.
   */
  public static void injectTaskManager(PermissionsAccessFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }
}
