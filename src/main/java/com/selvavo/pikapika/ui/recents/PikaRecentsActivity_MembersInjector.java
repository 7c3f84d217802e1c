/*
 * Sets the injectable fields of a PikaRecentsActivity from four providers, following Dagger's
 * MembersInjector contract. injectMembers runs in a fixed order. It sets the Android injector
 * through the DaggerAppCompatActivity injector and the view-model factory through the BaseActivity
 * injector. Only then does it set the activity's own helper and extractor fields. The static
 * inject methods perform the same field writes with values the caller already holds, without using
 * any provider.
 */
package com.selvavo.pikapika.ui.recents;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PikaRecentsActivity_MembersInjector implements MembersInjector<PikaRecentsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  public PikaRecentsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<PikaRecentsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new PikaRecentsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, extractorProvider);
  }

  @Override
  public void injectMembers(PikaRecentsActivity instance) {
    // The superclass fields are filled first, following the class hierarchy. The two fields
    // declared on this activity are set only after them.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectExtractor(instance, extractorProvider.get());
  }

  public static void injectHelper(PikaRecentsActivity instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  /**
   * Assigns the field directly, so extractor must be accessible from this package. No lookup or
   * provider call happens here.
   */
  public static void injectExtractor(PikaRecentsActivity instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
