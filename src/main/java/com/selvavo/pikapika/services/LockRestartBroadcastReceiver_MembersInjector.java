/*
 * Fills a LockRestartBroadcastReceiver's background task manager and preferences helper fields
 * from two providers once the receiver exists. The static setters do plain field assignment, and
 * injectMembers calls them in a fixed order.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockRestartBroadcastReceiver_MembersInjector implements MembersInjector<LockRestartBroadcastReceiver> {
  private final Provider<BackgroundTaskManager> taskManagerProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public LockRestartBroadcastReceiver_MembersInjector(
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<LockRestartBroadcastReceiver> create(
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new LockRestartBroadcastReceiver_MembersInjector(taskManagerProvider, helperProvider);
  }

  @Override
  public void injectMembers(LockRestartBroadcastReceiver instance) {
    // The task manager is set first, then the helper; an exception from the helper provider leaves
    // only taskManager assigned.
    injectTaskManager(instance, taskManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectTaskManager(LockRestartBroadcastReceiver instance,
      BackgroundTaskManager taskManager) {
    // Plain field write with no null check, so the receiver gets whatever the provider returned
    // and taskManager must be non-private.
    instance.taskManager = taskManager;
  }

  public static void injectHelper(LockRestartBroadcastReceiver instance,
      PreferencesHelper helper) {
    instance.helper = helper;
  }
}
