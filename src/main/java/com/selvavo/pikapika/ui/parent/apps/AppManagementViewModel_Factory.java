/*
 * Builds AppManagementViewModel objects for Dagger from an app repository and a user
 * app-preferences repository. get pulls one value from each provider and passes both to
 * newInstance. Nothing is cached here, so every call builds a fresh view model.
 */
package com.selvavo.pikapika.ui.parent.apps;

import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManagementViewModel_Factory implements Factory<AppManagementViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider;

  public AppManagementViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.userAppPrefsRepositoryProvider = userAppPrefsRepositoryProvider;
  }

  @Override
  public AppManagementViewModel get() {
    return newInstance(appRepositoryProvider.get(), userAppPrefsRepositoryProvider.get());
  }

  public static AppManagementViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserAppPrefsRepository> userAppPrefsRepositoryProvider) {
    return new AppManagementViewModel_Factory(appRepositoryProvider, userAppPrefsRepositoryProvider);
  }

  /**
   * Can be called without providers. The arguments are passed on in the order the view model's
   * constructor takes them: app repository first, then preferences repository.
   */
  public static AppManagementViewModel newInstance(AppRepository appRepository,
      UserAppPrefsRepository userAppPrefsRepository) {
    return new AppManagementViewModel(appRepository, userAppPrefsRepository);
  }
}
