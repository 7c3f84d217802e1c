/*
 * Builds ReportCardViewModel objects for Dagger from a report-card repository and an app
 * repository. get asks each provider for one value and passes both to newInstance, so every call
 * yields a new view model that is not cached here.
 */
package com.selvavo.pikapika.ui.parent.reportcard;

import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.ReportCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCardViewModel_Factory implements Factory<ReportCardViewModel> {
  private final Provider<ReportCardRepository> reportCardRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public ReportCardViewModel_Factory(Provider<ReportCardRepository> reportCardRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.reportCardRepositoryProvider = reportCardRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public ReportCardViewModel get() {
    return newInstance(reportCardRepositoryProvider.get(), appRepositoryProvider.get());
  }

  public static ReportCardViewModel_Factory create(
      Provider<ReportCardRepository> reportCardRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new ReportCardViewModel_Factory(reportCardRepositoryProvider, appRepositoryProvider);
  }

  /**
   * Can be called without providers. The report-card repository comes first and the app repository
   * second, which is the reverse of AppManagementViewModel's order.
   */
  public static ReportCardViewModel newInstance(ReportCardRepository reportCardRepository,
      AppRepository appRepository) {
    return new ReportCardViewModel(reportCardRepository, appRepository);
  }
}
