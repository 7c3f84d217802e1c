/*
 * Contributes each listed view model to a Dagger map keyed by its class through @Binds @IntoMap
 * with @ViewModelKey, and binds BaseViewModelFactory as the ViewModelProvider.Factory for any
 * class that injects that interface. Dagger builds the map at compile time, so every bound type
 * must itself be injectable and a repeated key fails the build. The key is not checked against the
 * parameter type, so a mismatched pair would map one class to another view model.
 */
package com.selvavo.pikapika.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvavo.pikapika.ui.authentication.AuthenticationViewModel
import com.selvavo.pikapika.ui.base.BaseViewModelFactory
import com.selvavo.pikapika.ui.billing.BillingViewModel
import com.selvavo.pikapika.ui.launcher.LauncherViewModel
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel
import com.selvavo.pikapika.ui.parent.apps.AppManagementViewModel
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardViewModel
import com.selvavo.pikapika.ui.profile.ProfileSelectorViewModel
import com.selvavo.pikapika.ui.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds every view model into a map keyed by its class, and binds the factory that creates them.
 */
@Module
abstract class ViewModelFactoryModule {

    /*
    * VIEW MODEL PROVIDERS
    * **/
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashScreenViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LauncherViewModel::class)
    abstract fun bindLauncherViewModel(viewModel: LauncherViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfilingViewModel::class)
    abstract fun bindProfilingViewModel(viewModel: ProfilingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileSelectorViewModel::class)
    abstract fun bindProfileSelectorViewModel(profileSelectorViewModel: ProfileSelectorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AuthenticationViewModel::class)
    abstract fun bindAuthenticationViewModel(authenticationViewModel: AuthenticationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ParentalControlViewModel::class)
    abstract fun bindParentalControlViewModel(featuresViewModel: ParentalControlViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportCardViewModel::class)
    abstract fun bindReportCardViewModel(featuresViewModel: ReportCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AppManagementViewModel::class)
    abstract fun bindAppManagementViewModel(appManagementViewModel: AppManagementViewModel): ViewModel

    /**
     * A new view model needs its own block like this one; without it the map has no entry for that
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BillingViewModel::class)
    abstract fun bindBillingViewModel(billingViewModel: BillingViewModel): ViewModel

    // Factory to create instances of all view models
    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: BaseViewModelFactory): ViewModelProvider.Factory
}
