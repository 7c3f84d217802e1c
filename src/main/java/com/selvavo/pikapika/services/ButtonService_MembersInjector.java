/*
 * Injects three fields into an existing ButtonService: the preferences helper, app time tracker
 * and background task manager. injectMembers fetches each from its own provider in a fixed order
 * and writes it through a static setter. The setters can also be called on their own to place
 * hand-made objects.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.tracker.AppTimeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonService_MembersInjector implements MembersInjector<ButtonService> {
  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<AppTimeTracker> appTimeTrackerProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  public ButtonService_MembersInjector(Provider<PreferencesHelper> helperProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    this.helperProvider = helperProvider;
    this.appTimeTrackerProvider = appTimeTrackerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  public static MembersInjector<ButtonService> create(Provider<PreferencesHelper> helperProvider,
      Provider<AppTimeTracker> appTimeTrackerProvider,
      Provider<BackgroundTaskManager> taskManagerProvider) {
    return new ButtonService_MembersInjector(helperProvider, appTimeTrackerProvider, taskManagerProvider);
  }

  @Override
  public void injectMembers(ButtonService instance) {
    // Injection order is helper, tracker, then task manager; if a provider throws, the fields
    // after it stay unset on the service.
    injectHelper(instance, helperProvider.get());
    injectAppTimeTracker(instance, appTimeTrackerProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
  }

  public static void injectHelper(ButtonService instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  /**
   * A direct assignment to ButtonService.appTimeTracker, which must therefore be accessible from
   * this package.
   */
  public static void injectAppTimeTracker(ButtonService instance,
      AppTimeTracker appTimeTracker) {
    instance.appTimeTracker = appTimeTracker;
  }

  public static void injectTaskManager(ButtonService instance, BackgroundTaskManager taskManager) {
    // Overwrites any task manager already present, so calling injectMembers twice leaves the
    // objects from the second call.
    instance.taskManager = taskManager;
  }
}
