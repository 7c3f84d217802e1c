/*
 * Fills the dependency fields of a SubscriptionPlansFragment from five Dagger providers. The
 * constructor, or create, only stores the providers. Nothing is resolved until injectMembers runs.
 * It then takes one value from each provider and writes the inherited fields first, through the
 * DaggerFragment and BaseFragment injectors, and then the fragment's own helper, taskManager and
 * appTimeTracker fields. Those three are assigned directly from this class, so they must stay
 * visible within this package.
 */
package com.selvavo.pikapika.ui.billing;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.tracker.AppTimeTracker;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SubscriptionPlansFragment_MembersInjector implements MembersInjector<SubscriptionPlansFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  private final Provider<AppTimeTracker> appTimeTrackerProvider;

  public SubscriptionPlansFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.appTimeTrackerProvider = appTimeTrackerProvider;
  }

  /**
   * Static entry point that only wraps the constructor and takes the providers in the same order.
   */
  public static MembersInjector<SubscriptionPlansFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider, Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider) {
    return new SubscriptionPlansFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, taskManagerProvider, appTimeTrackerProvider);
  }

  /**
   * Every call asks each provider for a value anew. Whether two fragments share a helper, task
   * manager or time tracker therefore depends on how each binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(SubscriptionPlansFragment instance) {
    // The android injector and view model factory belong to the superclasses, so they are set
    // before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    injectAppTimeTracker(instance, appTimeTrackerProvider.get());
  }

  /**
   * Static, so one field can be set from a ready value without building an injector or any
   * providers.
   */
  public static void injectHelper(SubscriptionPlansFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectTaskManager(SubscriptionPlansFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectAppTimeTracker(SubscriptionPlansFragment instance,
      AppTimeTracker appTimeTracker) {
    instance.appTimeTracker = appTimeTracker;
  }
}
