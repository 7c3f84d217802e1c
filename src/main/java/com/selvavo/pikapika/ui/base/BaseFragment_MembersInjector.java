/*
 * Fills the injectable fields of a BaseFragment from two providers. injectMembers sets the Android
 * injector through the DaggerFragment routine, then stores the ViewModel factory in the fragment's
 * viewModelFactory field. The static injectViewModelFactory is shared with injectors of subclasses
 * such as the subscription management fragment, which call it rather than repeat the assignment.
 */
package com.selvavo.pikapika.ui.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel, VDB extends ViewDataBinding> implements MembersInjector<BaseFragment<VM, VDB>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> MembersInjector<BaseFragment<VM, VDB>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<VM, VDB>(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM, VDB> instance) {
    // Each provider is asked once per injection, and the base class field is filled before the
    // fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <VM extends BaseViewModel, VDB extends ViewDataBinding> void injectViewModelFactory(
      BaseFragment<VM, VDB> instance, ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must stay visible to this package; the value is
    // stored as given, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
