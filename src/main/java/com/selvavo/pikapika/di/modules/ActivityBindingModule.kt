/*
 * Registers a Dagger subcomponent for each listed broadcast receiver, service, activity and
 * fragment so that the class can be injected. Each abstract method's return type picks the class,
 * and its scope annotation becomes that subcomponent's scope. The module is installed in
 * AppComponent, so every generated subcomponent is a direct child of AppComponent and sees
 * AppModule's singleton bindings. AndroidSupportInjectionModule gathers their factories into the
 * maps the app's injector looks up when a component asks to be injected.
 */
package com.selvavo.pikapika.di.modules

import com.selvavo.pikapika.di.scopes.PerActivity
import com.selvavo.pikapika.di.scopes.PerBroadcastReceiver
import com.selvavo.pikapika.di.scopes.PerFragment
import com.selvavo.pikapika.di.scopes.PerService
import com.selvavo.pikapika.services.AppLockService
import com.selvavo.pikapika.services.ButtonReceiver
import com.selvavo.pikapika.services.ButtonService
import com.selvavo.pikapika.services.FirebaseMessageService
import com.selvavo.pikapika.services.LockRestartBroadcastReceiver
import com.selvavo.pikapika.services.NotificationBlockerService
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment
import com.selvavo.pikapika.ui.authentication.SelfUnlockFragment
import com.selvavo.pikapika.ui.billing.SubscriptionManagementFragment
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity
import com.selvavo.pikapika.ui.launcher.LauncherActivity
import com.selvavo.pikapika.ui.launcher.kid.KidShellFragment
import com.selvavo.pikapika.ui.onboarding.HomePermissionFragment
import com.selvavo.pikapika.ui.onboarding.LoginAgainFragment
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment
import com.selvavo.pikapika.ui.onboarding.profiling.KidProfilingFragment
import com.selvavo.pikapika.ui.onboarding.profiling.LoginFragment
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment
import com.selvavo.pikapika.ui.parent.ParentalControlActivity
import com.selvavo.pikapika.ui.parent.ParentalControlFragment
import com.selvavo.pikapika.ui.parent.apps.AppManagementFragment
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardFragment
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity
import com.selvavo.pikapika.ui.splash.SplashScreenActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The class is abstract because Dagger only reads the method signatures and never calls any of
 * these methods. To bring another Android class into the graph, add one more annotated abstract
 * method that returns that class.
 */
@Module
abstract class ActivityBindingModule {

    /**
     * A receiver, service, activity or fragment listed here gets its members injected only when it
     * asks dagger-android for injection at runtime. If its entry is removed, that request finds no
     * injector factory for the class and throws instead of injecting.
     */
    @PerBroadcastReceiver
    @ContributesAndroidInjector
    abstract fun bindButtonReceiver(): ButtonReceiver

    @PerBroadcastReceiver
    @ContributesAndroidInjector
    abstract fun bindLockRestartReciever(): LockRestartBroadcastReceiver

    @PerService
    @ContributesAndroidInjector
    abstract fun bindLockService(): AppLockService

    @PerService
    @ContributesAndroidInjector
    abstract fun bindNotificationService(): NotificationBlockerService

    @PerService
    @ContributesAndroidInjector
    abstract fun bindButtonService(): ButtonService

    @PerService
    @ContributesAndroidInjector
    abstract fun bindFirebaseMessageService(): FirebaseMessageService

    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindSplashScreenActivity(): SplashScreenActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindOnBoardingActivity(): OnBoardingActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindPikaRecentsActivity(): PikaRecentsActivity

    /**
     * Dagger ignores the method name here. The return type, FakeLauncherActivity, is what gets an
     * injector, and bindFakeLauncherActivity below covers LauncherActivity, so each of the two
     * activity classes has exactly one entry.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindLauncherActivity(): FakeLauncherActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindProfileSelectorActivity(): ProfileSelectorActivity

    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindFakeLauncherActivity(): LauncherActivity

    /**
     * Fragment subcomponents are siblings of the activity subcomponents, not their children. A
     * fragment therefore cannot receive bindings scoped to its host activity's subcomponent; it
     * can reach only AppComponent's bindings and classes with injectable constructors.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindAppLockFragment(): AppLockFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindHomePermissionFragment(): HomePermissionFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindProfileSelectionFragment(): ProfileSelectionFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindLoginFragment(): LoginFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun binForgotPasswordFragment(): ForgotPasswordFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindKidProfilingFragment(): KidProfilingFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindParentalControlFragment(): ParentalControlFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindAppManagementFragment(): AppManagementFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindReportCardFragment(): ReportCardFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindSelfUnlockFragment(): SelfUnlockFragment

    /**
     * This activity entry comes after the fragments, but the order of methods in a Dagger module
     * has no effect on the graph.
     */
    @PerActivity
    @ContributesAndroidInjector
    abstract fun bindParentalControlActivity(): ParentalControlActivity

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindKidShellFragment(): KidShellFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindLoginAgainFragment(): LoginAgainFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindSubscriptionPlansFragment(): SubscriptionPlansFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindSubscriptionManagementFragment(): SubscriptionManagementFragment

    @PerFragment
    @ContributesAndroidInjector
    abstract fun bindPermissionsAccessFragment(): PermissionsAccessFragment

}
