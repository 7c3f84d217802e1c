/*
 * Fills the injectable fields of a KidProfilingFragment from four providers in a fixed order. The
 * Android injector goes to the DaggerFragment base first, then the ViewModelProvider.Factory is
 * set through the BaseFragment injector, and then the fragment's own helper and extractor fields
 * are filled. Every call to injectMembers asks each provider for a value, so whether instances are
 * shared depends on how those providers are bound. The static injectHelper and injectExtractor
 * each set one field from a value the caller already holds.
 */
package com.selvavo.pikapika.ui.onboarding.profiling;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class KidProfilingFragment_MembersInjector
    implements MembersInjector<KidProfilingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ApkInfoExtractor> extractorProvider;

  /**
   * Only stores the providers; nothing is fetched from them until injectMembers runs.
   */
  public KidProfilingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.extractorProvider = extractorProvider;
  }

  public static MembersInjector<KidProfilingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new KidProfilingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, extractorProvider);
  }

  @Override
  public void injectMembers(KidProfilingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The view-model factory is a member of the base class, so it is set through that class's
    // injector helper rather than by a direct field write here.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    instance.helper = helperProvider.get();
    instance.extractor = extractorProvider.get();
  }

  public static void injectHelper(
      KidProfilingFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectExtractor(
      KidProfilingFragment instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
