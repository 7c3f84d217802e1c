/*
 * Injects the allowed-apps DAO and preferences helper into an existing NotificationBlockerService
 * using two providers and two static field setters. Values are fetched on each injectMembers call,
 * and nothing is cached in this injector.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationBlockerService_MembersInjector implements MembersInjector<NotificationBlockerService> {
  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public NotificationBlockerService_MembersInjector(Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.appDaoProvider = appDaoProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<NotificationBlockerService> create(
      Provider<AllowedAppsDao> appDaoProvider, Provider<PreferencesHelper> helperProvider) {
    return new NotificationBlockerService_MembersInjector(appDaoProvider, helperProvider);
  }

  @Override
  public void injectMembers(NotificationBlockerService instance) {
    // The DAO goes in before the helper; both fields are replaced if this runs again on the same
    // service.
    injectAppDao(instance, appDaoProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectAppDao(NotificationBlockerService instance, AllowedAppsDao appDao) {
    // Assigns the service's appDao field directly, so the field cannot be private and a null value
    // would be stored unchanged.
    instance.appDao = appDao;
  }

  public static void injectHelper(NotificationBlockerService instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
