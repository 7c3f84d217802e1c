/*
 * Fills the dependency fields of a KidShellFragment from six Dagger providers. The constructor, or
 * create, stores the providers, and injectMembers resolves them. The inherited android injector
 * and view model factory are written first, through the DaggerFragment and BaseFragment injectors.
 * The fragment's own helper, apkInfoExtractor, taskManager and extractor fields come next, set
 * directly. Two of the providers supply the same ApkInfoExtractor type, one for each of two
 * separate fields.
 */
package com.selvavo.pikapika.ui.launcher.kid;

import androidx.lifecycle.ViewModelProvider;

import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;
import com.selvavo.pikapika.utils.ApkInfoExtractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class KidShellFragment_MembersInjector implements MembersInjector<KidShellFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  private final Provider<ApkInfoExtractor> apkInfoExtractorProvider;

  private final Provider<BackgroundTaskManager> taskManagerProvider;

  /**
   * A second provider of ApkInfoExtractor, used only for the extractor field.
   * apkInfoExtractorProvider feeds the apkInfoExtractor field.
   */
  private final Provider<ApkInfoExtractor> extractorProvider;

  public KidShellFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.helperProvider = helperProvider;
    this.apkInfoExtractorProvider = apkInfoExtractorProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.extractorProvider = extractorProvider;
  }

  /**
   * Static entry point that only wraps the constructor. Both ApkInfoExtractor providers have the
   * same type, so swapping them here would still compile; their position alone decides which field
   * each one feeds.
   */
  public static MembersInjector<KidShellFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PreferencesHelper> helperProvider,
      Provider<ApkInfoExtractor> apkInfoExtractorProvider,
      Provider<BackgroundTaskManager> taskManagerProvider,
      Provider<ApkInfoExtractor> extractorProvider) {
    return new KidShellFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, helperProvider, apkInfoExtractorProvider, taskManagerProvider, extractorProvider);
  }

  /**
   * Every call resolves each provider anew. Shared instances therefore depend on how each binding
   * is scoped.
   */
  @Override
  public void injectMembers(KidShellFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectHelper(instance, helperProvider.get());
    // Resolves the first ApkInfoExtractor for the apkInfoExtractor field.
    injectApkInfoExtractor(instance, apkInfoExtractorProvider.get());
    injectTaskManager(instance, taskManagerProvider.get());
    // This is a separate get() call from the one for apkInfoExtractor. The two fields hold the
    // same object only if the binding behind both providers returns one scoped instance; an
    // unscoped binding gives two distinct extractors.
    injectExtractor(instance, extractorProvider.get());
  }

  /**
   * Static setters like this one let a caller assign a single field from a ready value, without an
   * injector.
   */
  public static void injectHelper(KidShellFragment instance, PreferencesHelper helper) {
    instance.helper = helper;
  }

  public static void injectApkInfoExtractor(KidShellFragment instance,
      ApkInfoExtractor apkInfoExtractor) {
    instance.apkInfoExtractor = apkInfoExtractor;
  }

  public static void injectTaskManager(KidShellFragment instance,
      BackgroundTaskManager taskManager) {
    instance.taskManager = taskManager;
  }

  /**
   * Writes only the extractor field and leaves apkInfoExtractor untouched.
   */
  public static void injectExtractor(KidShellFragment instance, ApkInfoExtractor extractor) {
    instance.extractor = extractor;
  }
}
