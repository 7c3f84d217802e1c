/*
 * Sets the five injected dependencies of a SelfUnlockFragment. The Android injector is handled by
 * the DaggerFragment base injector, then a BackgroundTaskManager, a PreferencesHelper, an
 * AppTimeTracker and an ApkInfoExtractor are written straight into the fragment's fields.
 * injectMembers() resolves each provider once, in that order, and create() just stores the
 * providers for later calls. Unlike the forgot-password injector, this one sets no
 * ViewModelProvider.Factory and does not call BaseFragment_MembersInjector.
 */
package com.selvavo.pikapika.ui.authentication;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.tracker.AppTimeTracker;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelfUnlockFragment_MembersInjector implements MembersInjector<SelfUnlockFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  private final Provider<PreferencesHelper> helperProvider;

  // AppTimeTracker is requested by its interface type, so the provider passed in decides which
  // implementation arrives.
  private final Provider<AppTimeTracker> appTimeTrackerProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public SelfUnlockFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.helperProvider = helperProvider;
    this.appTimeTrackerProvider = appTimeTrackerProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<SelfUnlockFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new SelfUnlockFragment_MembersInjector(androidInjectorProvider, taskManagerProvider, helperProvider, appTimeTrackerProvider, extractorProvider);
  }

  @Override
  public void injectMembers(SelfUnlockFragment instance) {
    // The base-class field is filled first, before any of this fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each static inject method assigns a field directly, so those fields must stay visible to
    // this package. Other code can call one of these methods on its own to set a single dependency
    // without the rest.
    injectTaskManager(instance, taskManagerProvider.get());
    injectHelper(instance, helperProvider.get());
    injectAppTimeTracker(instance, appTimeTrackerProvider.get());
    injectExtractor(instance, extractorProvider.get());
  }

  public static void injectTaskManager(SelfUnlockFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  public static void injectHelper(SelfUnlockFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectAppTimeTracker(SelfUnlockFragment instance,
      AppTimeTracker appTimeTracker) {
    instance.appTimeTracker = appTimeTracker;
  }

  public static void injectExtractor(SelfUnlockFragment instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
