/*
 * Builds BillingViewModel instances from three providers. get resolves the billing repository, the
 * remote billing repository and the preferences helper, and passes them to newInstance, which
 * calls the constructor directly. create and newInstance are static, so a caller can obtain either
 * the factory or a finished view model without holding a factory object.
 */
package com.selvavo.pikapika.ui.billing;

import com.selvavo.pikapika.billing.local.BillingRepository;
import com.selvavo.pikapika.billing.remote.RemoteBillingRepository;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<BillingRepository> repositoryProvider;

  private final Provider<RemoteBillingRepository> remoteBillingRepositoryProvider;

  private final Provider<PreferencesHelper> helperProvider;

  public BillingViewModel_Factory(Provider<BillingRepository> repositoryProvider,
      Provider<RemoteBillingRepository> remoteBillingRepositoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteBillingRepositoryProvider = remoteBillingRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BillingViewModel get() {
    // Argument order must match the BillingViewModel constructor: repository, then remote
    // repository, then helper. Each get builds a new view model from fresh provider values.
    return newInstance(repositoryProvider.get(), remoteBillingRepositoryProvider.get(), helperProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<BillingRepository> repositoryProvider,
      Provider<RemoteBillingRepository> remoteBillingRepositoryProvider,
      Provider<PreferencesHelper> helperProvider) {
    return new BillingViewModel_Factory(repositoryProvider, remoteBillingRepositoryProvider, helperProvider);
  }

  public static BillingViewModel newInstance(BillingRepository repository,
      RemoteBillingRepository remoteBillingRepository, PreferencesHelper helper) {
    return new BillingViewModel(repository, remoteBillingRepository, helper);
  }
}
