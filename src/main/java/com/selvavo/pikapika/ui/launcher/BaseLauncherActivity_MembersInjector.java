/*
 * Fills the dependency fields of a BaseLauncherActivity from five Dagger providers. The
 * constructor, or create, stores the providers, and injectMembers resolves them. The inherited
 * android injector and view model factory are written first, through the DaggerAppCompatActivity
 * and BaseActivity injectors. The activity's own taskManager, helper and appRepository fields come
 * next. Those fields are assigned directly from this class, so they must stay visible within this
 * package.
 */
package com.selvavo.pikapika.ui.launcher;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseLauncherActivity_MembersInjector implements MembersInjector<BaseLauncherActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public BaseLauncherActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BackgroundTaskManager> taskManagerProvider, Provider<PreferencesHelper> helperProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.helperProvider = helperProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order.
   */
  public static MembersInjector<BaseLauncherActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BackgroundTaskManager> taskManagerProvider, Provider<PreferencesHelper> helperProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new BaseLauncherActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, taskManagerProvider, helperProvider, appRepositoryProvider);
  }

  /**
   * Each provider's get() is called once per injection. Whether the activity shares a repository
   * or helper with other objects therefore depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(BaseLauncherActivity instance) {
    // Superclass members are injected before the activity's own fields, following the class
    // hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    injectHelper(instance, helperProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Static setters like this one let a caller assign a single field from a ready value, with no
   * injector or providers.
   */
  public static void injectTaskManager(BaseLauncherActivity instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectHelper(BaseLauncherActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectAppRepository(BaseLauncherActivity instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
