/*
 * Fills a HomePermissionFragment's dependency fields from three providers passed to the
 * constructor or to create. On each call, injectMembers takes one value from every provider and
 * assigns them in a fixed order: first the Android injector through
 * DaggerFragment_MembersInjector, then the helper, then the task manager. The static inject
 * methods write the fragment's fields directly, so they can be used without an instance of this
 * class.
 */
package com.selvavo.pikapika.ui.onboarding;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomePermissionFragment_MembersInjector implements MembersInjector<HomePermissionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  public HomePermissionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.helperProvider = helperProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  public static MembersInjector<HomePermissionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    return new HomePermissionFragment_MembersInjector(androidInjectorProvider, helperProvider, taskManagerProvider);
  }

  /**
   * get() is called on every provider for every injection, so whether fragments share an object or
   * get a fresh one depends on how each provider was bound.
   */
  @Override
  public void injectMembers(HomePermissionFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHelper(instance, helperProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null helper is stored as given.
   */
  public static void injectHelper(HomePermissionFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectTaskManager(HomePermissionFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }
}
