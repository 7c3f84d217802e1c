/*
 * Fills the injectable fields of a ReportCardFragment through Dagger's MembersInjector contract.
 * The three providers are held as given and are only asked for values when injectMembers runs. The
 * Android injector and view-model factory are set first through their own injectors, followed by
 * the fragment's preferences helper.
 */
package com.selvavo.pikapika.ui.parent.reportcard;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReportCardFragment_MembersInjector implements MembersInjector<ReportCardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public ReportCardFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ReportCardFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new ReportCardFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider);
  }

  /**
   * Each provider is asked for one value per call, so one injector instance can serve many
   * fragments and each gets a freshly requested value.
   */
  @Override
  public void injectMembers(ReportCardFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Sets the package-visible helper field directly. Nothing is checked, so whatever is passed,
   * null included, is stored.
   */
  public static void injectHelper(ReportCardFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }
}
