/*
 * Supplies FirebaseMessageService with a UserAppPrefsRepository and a preferences helper by
 * fetching them from providers and writing the service's fields. Construction only stores the
 * providers, and nothing is resolved until injectMembers runs on a service instance.
 */
package com.selvavo.pikapika.services;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessageService_MembersInjector implements MembersInjector<FirebaseMessageService> {
  private final Provider<UserAppPrefsRepository> userAppPrefsRepoProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public FirebaseMessageService_MembersInjector(
      Provider<UserAppPrefsRepository> userAppPrefsRepoProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.userAppPrefsRepoProvider = userAppPrefsRepoProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<FirebaseMessageService> create(
      Provider<UserAppPrefsRepository> userAppPrefsRepoProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new FirebaseMessageService_MembersInjector(userAppPrefsRepoProvider, helperProvider);
  }

  @Override
  public void injectMembers(FirebaseMessageService instance) {
    // The repository is injected before the helper; each call asks both providers again rather
    // than reusing earlier values.
    injectUserAppPrefsRepo(instance, userAppPrefsRepoProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectUserAppPrefsRepo(FirebaseMessageService instance,
      UserAppPrefsRepository userAppPrefsRepo) {
    // Writes the userAppPrefsRepo field directly, so that field must stay non-private in
    // FirebaseMessageService, and a null from the provider is stored as is.
    instance.userAppPrefsRepo = userAppPrefsRepo;
  }

  public static void injectHelper(FirebaseMessageService instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
