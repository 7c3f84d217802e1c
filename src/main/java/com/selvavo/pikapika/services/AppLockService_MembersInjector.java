/*
 * Fills AppLockService's allowed-apps DAO and preferences helper fields after the service object
 * already exists. injectMembers fetches each value from its provider and assigns it through the
 * two static setters.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockService_MembersInjector implements MembersInjector<AppLockService> {
  private final Provider<AllowedAppsDao> appDaoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public AppLockService_MembersInjector(Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.appDaoProvider = appDaoProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<AppLockService> create(Provider<AllowedAppsDao> appDaoProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new AppLockService_MembersInjector(appDaoProvider, helperProvider);
  }

  @Override
  public void injectMembers(AppLockService instance) {
    // The DAO is assigned before the helper, and both are fetched fresh from their providers on
    // each injectMembers call.
    injectAppDao(instance, appDaoProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectAppDao(AppLockService instance, AllowedAppsDao appDao) {
    // This assigns the field directly, so appDao in AppLockService must stay non-private and
    // visible within this package for this to compile.
    instance.appDao = appDao;
  }

  public static void injectHelper(AppLockService instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
