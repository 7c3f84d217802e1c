/*
 * Wires the app's object graph with Dagger so each Android class can receive its dependencies. A
 * Builder takes the Application, and the constructor runs initialize once, filling provider fields
 * in the order their dependencies require. Afterwards, injecting PikaPikaApp hands it a
 * DispatchingAndroidInjector built from a map of class to subcomponent factory. Each later
 * activity, fragment, service or receiver is matched by class to a small inner subcomponent, whose
 * inject method writes fields from the shared providers. Singletons such as the preferences
 * helper, databases, network stack and trackers are held once in DoubleCheck providers. View
 * models and workers get fresh instances through per-call maps.
 */
package com.selvavo.pikapika.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.selvavo.pikapika.PikaPikaApp;
import com.selvavo.pikapika.billing.local.BillingRepository;
import com.selvavo.pikapika.billing.remote.BillingRemoteApi;
import com.selvavo.pikapika.billing.remote.RemoteBillingRepository;
import com.selvavo.pikapika.data.local.db.AllowedAppsDao;
import com.selvavo.pikapika.data.local.db.AllowedAppsDatabase;
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao;
import com.selvavo.pikapika.data.local.db.AppAnalyticsDatabase;
import com.selvavo.pikapika.data.local.db.UserDao;
import com.selvavo.pikapika.data.local.db.UserDatabase;
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper;
import com.selvavo.pikapika.data.remote.PikaPikaApi;
import com.selvavo.pikapika.data.repos.AppRepository;
import com.selvavo.pikapika.data.repos.LocalUserRepository;
import com.selvavo.pikapika.data.repos.ReportCardRepository;
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository;
import com.selvavo.pikapika.data.repos.UserRepository;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BinForgotPasswordFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindAppLockFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindAppManagementFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindButtonReceiver;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindButtonService;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindFakeLauncherActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindFirebaseMessageService;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindHomePermissionFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindKidProfilingFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindKidShellFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindLauncherActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindLockRestartReciever;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindLockService;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindLoginAgainFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindLoginFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindNotificationService;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindOnBoardingActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindParentalControlActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindParentalControlFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindPermissionsAccessFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindPikaRecentsActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindProfileSelectionFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindProfileSelectorActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindReportCardFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindSelfUnlockFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindSplashScreenActivity;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindSubscriptionManagementFragment;
import com.selvavo.pikapika.di.modules.ActivityBindingModule_BindSubscriptionPlansFragment;
import com.selvavo.pikapika.di.modules.AppModule;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAnalyticsDao$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAppDao$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAppDatabase$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAppRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideAppTimeTracker$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideBackgroundManager$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideBillingRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideLocalUserRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideOkHttpClient$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvidePikaPikaApi$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvidePrefsHelper$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideReportCardRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideRetrofit$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideSharedPreferences$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideUserDao$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideUserDatabase$app_fullReleaseFactory;
import com.selvavo.pikapika.di.modules.AppModule_ProvideUserRepository$app_fullReleaseFactory;
import com.selvavo.pikapika.services.AnalyticsUploadWorker;
import com.selvavo.pikapika.services.AnalyticsUploadWorker_Factory;
import com.selvavo.pikapika.services.AppLockService;
import com.selvavo.pikapika.services.AppLockService_MembersInjector;
import com.selvavo.pikapika.services.BackgroundTaskManager;
import com.selvavo.pikapika.services.ButtonReceiver;
import com.selvavo.pikapika.services.ButtonReceiver_MembersInjector;
import com.selvavo.pikapika.services.ButtonService;
import com.selvavo.pikapika.services.ButtonService_MembersInjector;
import com.selvavo.pikapika.services.FirebaseMessageService;
import com.selvavo.pikapika.services.FirebaseMessageService_MembersInjector;
import com.selvavo.pikapika.services.LockRestartBroadcastReceiver;
import com.selvavo.pikapika.services.LockRestartBroadcastReceiver_MembersInjector;
import com.selvavo.pikapika.services.NotificationBlockerService;
import com.selvavo.pikapika.services.NotificationBlockerService_MembersInjector;
import com.selvavo.pikapika.services.NotificationWorker;
import com.selvavo.pikapika.services.NotificationWorker_Factory;
import com.selvavo.pikapika.tracker.AppTimeTracker;
import com.selvavo.pikapika.ui.authentication.AuthenticationViewModel;
import com.selvavo.pikapika.ui.authentication.AuthenticationViewModel_Factory;
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment;
import com.selvavo.pikapika.ui.authentication.ForgotPasswordFragment_MembersInjector;
import com.selvavo.pikapika.ui.authentication.SelfUnlockFragment;
import com.selvavo.pikapika.ui.authentication.SelfUnlockFragment_MembersInjector;
import com.selvavo.pikapika.ui.base.BaseActivity_MembersInjector;
import com.selvavo.pikapika.ui.base.BaseFragment_MembersInjector;
import com.selvavo.pikapika.ui.base.BaseViewModelFactory;
import com.selvavo.pikapika.ui.billing.BillingViewModel;
import com.selvavo.pikapika.ui.billing.BillingViewModel_Factory;
import com.selvavo.pikapika.ui.billing.SubscriptionManagementFragment;
import com.selvavo.pikapika.ui.billing.SubscriptionManagementFragment_MembersInjector;
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment;
import com.selvavo.pikapika.ui.billing.SubscriptionPlansFragment_MembersInjector;
import com.selvavo.pikapika.ui.launcher.BaseLauncherActivity_MembersInjector;
import com.selvavo.pikapika.ui.launcher.FakeLauncherActivity;
import com.selvavo.pikapika.ui.launcher.LauncherActivity;
import com.selvavo.pikapika.ui.launcher.LauncherViewModel;
import com.selvavo.pikapika.ui.launcher.LauncherViewModel_Factory;
import com.selvavo.pikapika.ui.launcher.kid.KidShellFragment;
import com.selvavo.pikapika.ui.launcher.kid.KidShellFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.HomePermissionFragment;
import com.selvavo.pikapika.ui.onboarding.HomePermissionFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.LoginAgainFragment;
import com.selvavo.pikapika.ui.onboarding.LoginAgainFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity;
import com.selvavo.pikapika.ui.onboarding.OnBoardingActivity_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment;
import com.selvavo.pikapika.ui.onboarding.applocksetup.AppLockFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.profiling.KidProfilingFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.KidProfilingFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.profiling.LoginFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.LoginFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfileSelectionFragment_MembersInjector;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel;
import com.selvavo.pikapika.ui.onboarding.profiling.ProfilingViewModel_Factory;
import com.selvavo.pikapika.ui.parent.ParentalControlActivity;
import com.selvavo.pikapika.ui.parent.ParentalControlActivity_MembersInjector;
import com.selvavo.pikapika.ui.parent.ParentalControlFragment;
import com.selvavo.pikapika.ui.parent.ParentalControlFragment_MembersInjector;
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel;
import com.selvavo.pikapika.ui.parent.ParentalControlViewModel_Factory;
import com.selvavo.pikapika.ui.parent.apps.AppManagementFragment;
import com.selvavo.pikapika.ui.parent.apps.AppManagementFragment_MembersInjector;
import com.selvavo.pikapika.ui.parent.apps.AppManagementViewModel;
import com.selvavo.pikapika.ui.parent.apps.AppManagementViewModel_Factory;
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment;
import com.selvavo.pikapika.ui.parent.permissions.PermissionsAccessFragment_MembersInjector;
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardFragment;
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardFragment_MembersInjector;
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardViewModel;
import com.selvavo.pikapika.ui.parent.reportcard.ReportCardViewModel_Factory;
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity;
import com.selvavo.pikapika.ui.profile.ProfileSelectorActivity_MembersInjector;
import com.selvavo.pikapika.ui.profile.ProfileSelectorViewModel;
import com.selvavo.pikapika.ui.profile.ProfileSelectorViewModel_Factory;
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity;
import com.selvavo.pikapika.ui.recents.PikaRecentsActivity_MembersInjector;
import com.selvavo.pikapika.ui.splash.SplashScreenActivity;
import com.selvavo.pikapika.ui.splash.SplashScreenActivity_MembersInjector;
import com.selvavo.pikapika.ui.splash.SplashViewModel;
import com.selvavo.pikapika.ui.splash.SplashViewModel_Factory;
import com.selvavo.pikapika.utils.ApkInfoExtractor;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Raw Provider casts are needed to put providers of concrete types into maps typed by a common
 * supertype, such as Provider<ViewModel>. The annotation silences the unchecked and raw-type
 * warnings those casts raise throughout the class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Kept after construction only so getAppRepository can call the module's provide method
  // directly; every other use of the module goes through factories created in initialize.
  private final AppModule appModule;

  // Assigned in initialize and wrapped in DoubleCheck, so the converter factory is built on first
  // get() and reused by the single Retrofit provider.
  private Provider<GsonConverterFactory> provideGsonConverterFactory$app_fullReleaseProvider;

  // Assigned inside the expression that builds the preferences helper provider, so it exists only
  // after that statement runs; DoubleCheck keeps one SharedPreferences instance for the
  // component's life.
  private Provider<SharedPreferences> provideSharedPreferences$app_fullReleaseProvider;

  // Wraps the Application passed to the Builder, so every get() returns that same object;
  // databases, trackers, billing and the background manager all read their context from it.
  private Provider<Application> applicationProvider;

  // The most widely used binding: nearly every activity, fragment, service, receiver, view model
  // and worker reads it. It is memoized, so the first get() builds it and all later callers share
  // that instance.
  private Provider<PreferencesHelper> providePrefsHelper$app_fullReleaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_fullReleaseProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdapterFactory$app_fullReleaseProvider;

  // A single Retrofit instance combining the Gson converter, OkHttp client and RxJava2 adapter.
  // Both the main API and the billing API are built from it, so the two share one client
  // configuration.
  private Provider<Retrofit> provideRetrofit$app_fullReleaseProvider;

  // Memoized API client. Unscoped repositories such as the user and report card repositories
  // receive this same instance each time they are rebuilt.
  private Provider<PikaPikaApi> providePikaPikaApi$app_fullReleaseProvider;

  private Provider<AppAnalyticsDatabase> provideAnalyticsDatabase$app_fullReleaseProvider;

  private Provider<AppAnalyticsDao> provideAnalyticsDao$app_fullReleaseProvider;

  // Memoized and built from the Application plus the preferences helper. Several fragments, an
  // activity, view models and the analytics worker all share this one instance.
  private Provider<ApkInfoExtractor> provideApkInfoExtractor$app_fullReleaseProvider;

  private Provider<BillingRemoteApi> provideBillingRemoteApi$app_fullReleaseProvider;

  private Provider<AllowedAppsDatabase> provideAppDatabase$app_fullReleaseProvider;

  private Provider<AllowedAppsDao> provideAppDao$app_fullReleaseProvider;

  // Unlike most repositories here, this one is memoized, so the messaging service, the view models
  // and the splash flow all see one shared instance and whatever state it holds.
  private Provider<UserAppPrefsRepository> provideUserAppPrefsRepository$app_fullReleaseProvider;

  // The fields from here to the end hold providers of subcomponent factories, one per injectable
  // Android class. Each get() returns a new, stateless factory object, so caching them would gain
  // nothing.
  private Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Factory> onBoardingActivitySubcomponentFactoryProvider;

  // Declared with ActivityBindingModule_BindLauncherActivity's nested type but keyed under
  // FakeLauncherActivity in the injector map; the map key, not the field name, decides which class
  // it serves.
  private Provider<ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent.Factory> fakeLauncherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent.Factory> pikaRecentsActivitySubcomponentFactoryProvider;

  // Declared with ActivityBindingModule_BindFakeLauncherActivity's nested type but keyed under
  // LauncherActivity in the injector map; the names are used as they stand.
  private Provider<ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent.Factory> launcherActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent.Factory> parentalControlActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent.Factory> profileSelectorActivitySubcomponentFactoryProvider;

  // Not wrapped in DoubleCheck, so each get() calls into the module again. Each view model built
  // from it therefore gets whatever the module returns on that call, not a component-wide
  // instance.
  private Provider<UserRepository> provideUserRepository$app_fullReleaseProvider;

  // Unscoped view model provider. It appears in the view model map, so every lookup through a
  // BaseViewModelFactory gets a new SplashViewModel built from the current providers.
  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent.Factory> kidProfilingFragmentSubcomponentFactoryProvider;

  private Provider<UserDao> provideUserDao$app_fullReleaseProvider;

  private Provider<UserDatabase> provideUserDatabase$app_fullReleaseProvider;

  // Unscoped like the user repository. It wraps the memoized user DAO, so separate repository
  // objects still share one DAO and database.
  private Provider<LocalUserRepository> provideLocalUserRepository$app_fullReleaseProvider;

  // Unscoped. The memoized AppTimeTracker captures the instance it receives on its first creation,
  // while view models and getAppRepository obtain their own.
  private Provider<AppRepository> provideAppRepository$app_fullReleaseProvider;

  private Provider<ProfilingViewModel> profilingViewModelProvider;

  private Provider<ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent.Factory> permissionsAccessFragmentSubcomponentFactoryProvider;

  // Memoized tracker shared by the launcher and parental control view models, SelfUnlockFragment,
  // SubscriptionPlansFragment and ButtonService. Changing its scope would split that shared state.
  private Provider<AppTimeTracker> provideAppTimeTracker$app_fullReleaseProvider;

  private Provider<LauncherViewModel> launcherViewModelProvider;

  private Provider<AuthenticationViewModel> authenticationViewModelProvider;

  private Provider<ParentalControlViewModel> parentalControlViewModelProvider;

  private Provider<ReportCardRepository> provideReportCardRepository$app_fullReleaseProvider;

  private Provider<ReportCardViewModel> reportCardViewModelProvider;

  private Provider<AppManagementViewModel> appManagementViewModelProvider;

  private Provider<BillingRepository> provideBillingRepository$app_fullReleaseProvider;

  private Provider<RemoteBillingRepository> provideRemoteBillingRepository$app_fullReleaseProvider;

  private Provider<BillingViewModel> billingViewModelProvider;

  private Provider<ProfileSelectorViewModel> profileSelectorViewModelProvider;

  // Memoized background task manager, built from the Application alone and injected as
  // "taskManager" into several screens, services and receivers.
  private Provider<BackgroundTaskManager> provideBackgroundManager$app_fullReleaseProvider;

  private Provider<ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent.Factory> appLockFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent.Factory> kidShellFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent.Factory> selfUnlockFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory> forgotPasswordFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent.Factory> parentalControlFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent.Factory> reportCardFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent.Factory> appManagementFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent.Factory> subscriptionPlansFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent.Factory> loginAgainFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent.Factory> subscriptionManagementFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent.Factory> profileSelectionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent.Factory> homePermissionFragmentSubcomponentFactoryProvider;

  // The service and receiver subcomponent factory providers below serve classes that only get
  // field injection; they are not given an AndroidInjector of their own.
  private Provider<ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent.Factory> notificationBlockerServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLockService.AppLockServiceSubcomponent.Factory> appLockServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent.Factory> buttonServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent.Factory> firebaseMessageServiceSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent.Factory> lockRestartBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent.Factory> buttonReceiverSubcomponentFactoryProvider;

  // Private: the only way in is builder().build(), which guarantees a non-null Application before
  // initialize runs.
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    // Must run in the constructor, because every accessor and inner subcomponent reads provider
    // fields that stay null until initialize assigns them.
    initialize(appModuleParam, applicationParam);

  }

  // Entry point for creating the component. A caller sets the Application, then calls build();
  // build() throws if application was never set.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds the class-to-factory map consumed by the dispatching injector. There are 28 entries: 7
  // activities, 15 fragments, 4 services and 2 receivers. A class missing from this map has no
  // entry here and cannot be injected through the dispatching injector.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Keys are exact classes, so a subclass of a listed activity or fragment does not match its
    // parent's entry. ImmutableMap's builder throws at build() if the same class is put twice, so
    // a duplicate key fails on the first injection call.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builder().put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider).put(OnBoardingActivity.class, (Provider) onBoardingActivitySubcomponentFactoryProvider).put(FakeLauncherActivity.class, (Provider) fakeLauncherActivitySubcomponentFactoryProvider).put(PikaRecentsActivity.class, (Provider) pikaRecentsActivitySubcomponentFactoryProvider).put(LauncherActivity.class, (Provider) launcherActivitySubcomponentFactoryProvider).put(ParentalControlActivity.class, (Provider) parentalControlActivitySubcomponentFactoryProvider).put(ProfileSelectorActivity.class, (Provider) profileSelectorActivitySubcomponentFactoryProvider).put(KidProfilingFragment.class, (Provider) kidProfilingFragmentSubcomponentFactoryProvider).put(PermissionsAccessFragment.class, (Provider) permissionsAccessFragmentSubcomponentFactoryProvider).put(AppLockFragment.class, (Provider) appLockFragmentSubcomponentFactoryProvider).put(KidShellFragment.class, (Provider) kidShellFragmentSubcomponentFactoryProvider).put(SelfUnlockFragment.class, (Provider) selfUnlockFragmentSubcomponentFactoryProvider).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentSubcomponentFactoryProvider).put(ParentalControlFragment.class, (Provider) parentalControlFragmentSubcomponentFactoryProvider).put(ReportCardFragment.class, (Provider) reportCardFragmentSubcomponentFactoryProvider).put(AppManagementFragment.class, (Provider) appManagementFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(SubscriptionPlansFragment.class, (Provider) subscriptionPlansFragmentSubcomponentFactoryProvider).put(LoginAgainFragment.class, (Provider) loginAgainFragmentSubcomponentFactoryProvider).put(SubscriptionManagementFragment.class, (Provider) subscriptionManagementFragmentSubcomponentFactoryProvider).put(ProfileSelectionFragment.class, (Provider) profileSelectionFragmentSubcomponentFactoryProvider).put(HomePermissionFragment.class, (Provider) homePermissionFragmentSubcomponentFactoryProvider).put(NotificationBlockerService.class, (Provider) notificationBlockerServiceSubcomponentFactoryProvider).put(AppLockService.class, (Provider) appLockServiceSubcomponentFactoryProvider).put(ButtonService.class, (Provider) buttonServiceSubcomponentFactoryProvider).put(FirebaseMessageService.class, (Provider) firebaseMessageServiceSubcomponentFactoryProvider).put(LockRestartBroadcastReceiver.class, (Provider) lockRestartBroadcastReceiverSubcomponentFactoryProvider).put(ButtonReceiver.class, (Provider) buttonReceiverSubcomponentFactoryProvider).build();
  }

  // Creates a new injector and a new map on each call instead of caching them. Each activity and
  // fragment therefore receives its own dispatcher, but all of them resolve to the same provider
  // fields.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // The second argument is an empty map, so lookups rely only on the class-keyed map above. The
    // raw Map cast bridges the generic type the factory expects.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), (Map) ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Maps nine view model classes to their unscoped providers. Each lookup through the map builds a
  // new view model from whatever instances the providers hand out at that moment.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builder().put(SplashViewModel.class, (Provider) splashViewModelProvider).put(ProfilingViewModel.class, (Provider) profilingViewModelProvider).put(LauncherViewModel.class, (Provider) launcherViewModelProvider).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(ParentalControlViewModel.class, (Provider) parentalControlViewModelProvider).put(ReportCardViewModel.class, (Provider) reportCardViewModelProvider).put(AppManagementViewModel.class, (Provider) appManagementViewModelProvider).put(BillingViewModel.class, (Provider) billingViewModelProvider).put(ProfileSelectorViewModel.class, (Provider) profileSelectorViewModelProvider).build();
  }

  // Returns a new factory wrapping a new map on every call. For example, a LauncherActivity and a
  // KidShellFragment injected back to back each get a distinct BaseViewModelFactory, but both
  // reach the same underlying providers.
  private BaseViewModelFactory getBaseViewModelFactory() {
    return new BaseViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  // Calls the module's provide method directly, with dependencies taken from the memoized
  // providers. Nothing is cached here, so every launcher activity injection makes a separate call.
  private AppRepository getAppRepository() {
    // The argument order (DAO, extractor, preferences helper, API) must match the module method's
    // parameter list, the same order used for the provider made in initialize.
    return AppModule_ProvideAppRepository$app_fullReleaseFactory.provideAppRepository$app_fullRelease(appModule, provideAppDao$app_fullReleaseProvider.get(), provideApkInfoExtractor$app_fullReleaseProvider.get(), providePrefsHelper$app_fullReleaseProvider.get(), providePikaPikaApi$app_fullReleaseProvider.get());
  }

  // Fills the provider fields in dependency order: every provider passed as an argument must
  // already be assigned, or a null is baked into the dependent factory. Subcomponent factory
  // providers come first because they depend on nothing.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // Anonymous provider that constructs a new stateless factory on each get(). The factories read
    // the outer class's fields only when a subcomponent injects, so defining them before the
    // singletons below is harmless.
    this.splashScreenActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory get() {
        return new SplashScreenActivitySubcomponentFactory();
      }
    };
    // Same pattern as the splash provider above: a new OnBoarding factory per get(), with no
    // dependency on the providers assigned later.
    this.onBoardingActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Factory get() {
        return new OnBoardingActivitySubcomponentFactory();
      }
    };
    // Returns the factory keyed under FakeLauncherActivity; its declared type comes from
    // ActivityBindingModule_BindLauncherActivity.
    this.fakeLauncherActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent.Factory get() {
        return new FakeLauncherActivitySubcomponentFactory();
      }
    };
    this.pikaRecentsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent.Factory get() {
        return new PikaRecentsActivitySubcomponentFactory();
      }
    };
    // Returns the factory keyed under LauncherActivity; its declared type comes from
    // ActivityBindingModule_BindFakeLauncherActivity.
    this.launcherActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent.Factory get() {
        return new LauncherActivitySubcomponentFactory();
      }
    };
    this.parentalControlActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent.Factory get() {
        return new ParentalControlActivitySubcomponentFactory();
      }
    };
    this.profileSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent.Factory get() {
        return new ProfileSelectorActivitySubcomponentFactory();
      }
    };
    // The fragment subcomponent factory providers start here; they follow the same
    // new-factory-per-get pattern as the activity ones.
    this.kidProfilingFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent.Factory get() {
        return new KidProfilingFragmentSubcomponentFactory();
      }
    };
    this.permissionsAccessFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent.Factory get() {
        return new PermissionsAccessFragmentSubcomponentFactory();
      }
    };
    this.appLockFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent.Factory get() {
        return new AppLockFragmentSubcomponentFactory();
      }
    };
    this.kidShellFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent.Factory get() {
        return new KidShellFragmentSubcomponentFactory();
      }
    };
    this.selfUnlockFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent.Factory get() {
        return new SelfUnlockFragmentSubcomponentFactory();
      }
    };
    this.forgotPasswordFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory get() {
        return new ForgotPasswordFragmentSubcomponentFactory();
      }
    };
    this.parentalControlFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent.Factory get() {
        return new ParentalControlFragmentSubcomponentFactory();
      }
    };
    this.reportCardFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent.Factory get() {
        return new ReportCardFragmentSubcomponentFactory();
      }
    };
    this.appManagementFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent.Factory get() {
        return new AppManagementFragmentSubcomponentFactory();
      }
    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory();
      }
    };
    this.subscriptionPlansFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent.Factory get() {
        return new SubscriptionPlansFragmentSubcomponentFactory();
      }
    };
    this.loginAgainFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent.Factory get() {
        return new LoginAgainFragmentSubcomponentFactory();
      }
    };
    this.subscriptionManagementFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent.Factory get() {
        return new SubscriptionManagementFragmentSubcomponentFactory();
      }
    };
    this.profileSelectionFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent.Factory get() {
        return new ProfileSelectionFragmentSubcomponentFactory();
      }
    };
    this.homePermissionFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent.Factory get() {
        return new HomePermissionFragmentSubcomponentFactory();
      }
    };
    // The service and receiver subcomponent factory providers start here, again creating one
    // stateless factory per get().
    this.notificationBlockerServiceSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent.Factory get() {
        return new NotificationBlockerServiceSubcomponentFactory();
      }
    };
    this.appLockServiceSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindLockService.AppLockServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLockService.AppLockServiceSubcomponent.Factory get() {
        return new AppLockServiceSubcomponentFactory();
      }
    };
    this.buttonServiceSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent.Factory get() {
        return new ButtonServiceSubcomponentFactory();
      }
    };
    this.firebaseMessageServiceSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent.Factory get() {
        return new FirebaseMessageServiceSubcomponentFactory();
      }
    };
    this.lockRestartBroadcastReceiverSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent.Factory get() {
        return new LockRestartBroadcastReceiverSubcomponentFactory();
      }
    };
    this.buttonReceiverSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent.Factory get() {
        return new ButtonReceiverSubcomponentFactory();
      }
    };
    // Three providers are assigned inside one expression: applicationProvider first, then
    // SharedPreferences built from it, then the preferences helper built from that. Each later
    // statement that reads applicationProvider relies on this line having run first.
    this.providePrefsHelper$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvidePrefsHelper$app_fullReleaseFactory.create(appModuleParam, (Provider) (this.provideSharedPreferences$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferences$app_fullReleaseFactory.create(appModuleParam, (Provider) (this.applicationProvider = InstanceFactory.create(applicationParam)))))));
    // Gson, OkHttp and the RxJava2 adapter need only the module, so they can be built before
    // Retrofit, which takes all three.
    this.provideGsonConverterFactory$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideGsonConverterFactory$app_fullReleaseFactory.create(appModuleParam));
    this.provideOkHttpClient$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClient$app_fullReleaseFactory.create(appModuleParam));
    this.provideRxJava2CallAdapterFactory$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideRxJava2CallAdapterFactory$app_fullReleaseFactory.create(appModuleParam));
    this.providePikaPikaApi$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvidePikaPikaApi$app_fullReleaseFactory.create(appModuleParam, (Provider) (this.provideRetrofit$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideRetrofit$app_fullReleaseFactory.create(appModuleParam, this.provideGsonConverterFactory$app_fullReleaseProvider, this.provideOkHttpClient$app_fullReleaseProvider, this.provideRxJava2CallAdapterFactory$app_fullReleaseProvider)))));
    // The analytics database must exist before its DAO on the next line; DoubleCheck ensures one
    // database object backs the single memoized DAO.
    this.provideAnalyticsDatabase$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsDatabase$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider));
    this.provideAnalyticsDao$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsDao$app_fullReleaseFactory.create(appModuleParam, this.provideAnalyticsDatabase$app_fullReleaseProvider));
    // Needs the preferences helper from the first statement, so it has to stay below it.
    this.provideApkInfoExtractor$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideApkInfoExtractor$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider, this.providePrefsHelper$app_fullReleaseProvider));
    this.provideBillingRemoteApi$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideBillingRemoteApi$app_fullReleaseFactory.create(appModuleParam, this.provideRetrofit$app_fullReleaseProvider));
    // Deliberately left without DoubleCheck, unlike its neighbours. Each get() calls into the
    // module afresh with the shared API and preferences helper.
    this.provideUserRepository$app_fullReleaseProvider = AppModule_ProvideUserRepository$app_fullReleaseFactory.create(appModuleParam, this.providePikaPikaApi$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider);
    this.provideAppDatabase$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabase$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider));
    this.provideAppDao$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppDao$app_fullReleaseFactory.create(appModuleParam, this.provideAppDatabase$app_fullReleaseProvider));
    // Uses the app DAO from the previous line plus the API, extractor and helper; all four must be
    // assigned before this statement runs.
    this.provideUserAppPrefsRepository$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserAppPrefsRepository$app_fullReleaseFactory.create(appModuleParam, this.providePikaPikaApi$app_fullReleaseProvider, this.provideApkInfoExtractor$app_fullReleaseProvider, this.provideAppDao$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider));
    // View model factories capture providers, not values, so no repository is built until a view
    // model is requested. Only the providers themselves must exist at this point.
    this.splashViewModelProvider = SplashViewModel_Factory.create(this.providePrefsHelper$app_fullReleaseProvider, this.provideUserRepository$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider, this.provideApkInfoExtractor$app_fullReleaseProvider);
    this.provideUserDatabase$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserDatabase$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider));
    this.provideUserDao$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideUserDao$app_fullReleaseFactory.create(appModuleParam, this.provideUserDatabase$app_fullReleaseProvider));
    // The local user repository stays unscoped while the user database and DAO above it are
    // memoized.
    this.provideLocalUserRepository$app_fullReleaseProvider = AppModule_ProvideLocalUserRepository$app_fullReleaseFactory.create(appModuleParam, this.provideUserDao$app_fullReleaseProvider);
    this.provideAppRepository$app_fullReleaseProvider = AppModule_ProvideAppRepository$app_fullReleaseFactory.create(appModuleParam, this.provideAppDao$app_fullReleaseProvider, this.provideApkInfoExtractor$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider, this.providePikaPikaApi$app_fullReleaseProvider);
    this.profilingViewModelProvider = ProfilingViewModel_Factory.create(this.provideUserRepository$app_fullReleaseProvider, this.provideLocalUserRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider, this.provideApkInfoExtractor$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider, this.provideAppRepository$app_fullReleaseProvider);
    // The tracker is memoized but its AppRepository dependency is not, so the tracker holds
    // whichever repository the module returns on its first get().
    this.provideAppTimeTracker$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideAppTimeTracker$app_fullReleaseFactory.create(appModuleParam, this.provideAnalyticsDao$app_fullReleaseProvider, this.provideAppRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider, this.applicationProvider));
    // Requires the tracker provider from the previous statement, which is why that line comes
    // first.
    this.launcherViewModelProvider = LauncherViewModel_Factory.create(this.provideAppRepository$app_fullReleaseProvider, this.provideUserRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider, this.provideLocalUserRepository$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider, this.provideAppTimeTracker$app_fullReleaseProvider);
    this.authenticationViewModelProvider = AuthenticationViewModel_Factory.create(this.provideUserRepository$app_fullReleaseProvider, this.provideLocalUserRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider);
    this.parentalControlViewModelProvider = ParentalControlViewModel_Factory.create(this.providePrefsHelper$app_fullReleaseProvider, this.provideLocalUserRepository$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider, this.provideAppRepository$app_fullReleaseProvider, this.provideAppTimeTracker$app_fullReleaseProvider);
    // Unscoped report card repository. Its only consumer here is the report card view model, which
    // gets a new repository with each new view model.
    this.provideReportCardRepository$app_fullReleaseProvider = AppModule_ProvideReportCardRepository$app_fullReleaseFactory.create(appModuleParam, this.providePikaPikaApi$app_fullReleaseProvider, this.provideApkInfoExtractor$app_fullReleaseProvider);
    this.reportCardViewModelProvider = ReportCardViewModel_Factory.create(this.provideReportCardRepository$app_fullReleaseProvider, this.provideAppRepository$app_fullReleaseProvider);
    this.appManagementViewModelProvider = AppManagementViewModel_Factory.create(this.provideAppRepository$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider);
    this.provideBillingRepository$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideBillingRepository$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider));
    this.provideRemoteBillingRepository$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideRemoteBillingRepository$app_fullReleaseFactory.create(appModuleParam, this.provideBillingRemoteApi$app_fullReleaseProvider));
    // Combines the local and remote billing singletons with the preferences helper; both billing
    // providers must be assigned above it.
    this.billingViewModelProvider = BillingViewModel_Factory.create(this.provideBillingRepository$app_fullReleaseProvider, this.provideRemoteBillingRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider);
    this.profileSelectorViewModelProvider = ProfileSelectorViewModel_Factory.create(this.provideLocalUserRepository$app_fullReleaseProvider, this.provideUserAppPrefsRepository$app_fullReleaseProvider, this.provideAppRepository$app_fullReleaseProvider, this.provideUserRepository$app_fullReleaseProvider, this.providePrefsHelper$app_fullReleaseProvider);
    // Assigned last, yet many subcomponents use it. This is safe only because subcomponents read
    // the field when they inject, which happens after the constructor has finished.
    this.provideBackgroundManager$app_fullReleaseProvider = DoubleCheck.provider(AppModule_ProvideBackgroundManager$app_fullReleaseFactory.create(appModuleParam, this.applicationProvider));
  }

  // Called once with the application object. It gives the application its dispatching injector and
  // nothing else.
  @Override
  public void inject(PikaPikaApp application) {
    injectPikaPikaApp(application);
  }

  // Each call returns a new factory. A caller then passes a Context and WorkerParameters to get a
  // per-worker subcomponent.
  @Override
  public WorkerFactorySubComponent.Factory workerFactorySubComponentFactory() {
    return new WorkerFactorySubComponentFactory();
  }

  // Gives the application its own injector, separate from the ones handed to activities, but
  // resolving to the same providers.
  private PikaPikaApp injectPikaPikaApp(PikaPikaApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Factory for splash screen subcomponents. It rejects a null activity with a
  // NullPointerException before building anything, and the same check appears in each factory
  // below.
  private final class SplashScreenActivitySubcomponentFactory implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent create(SplashScreenActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity passed in is not stored; the later inject call receives the instance again.
      return new SplashScreenActivitySubcomponentImpl(activity);
    }
  }

  private final class OnBoardingActivitySubcomponentFactory implements ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent create(OnBoardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnBoardingActivitySubcomponentImpl(activity);
    }
  }

  // Keyed under FakeLauncherActivity in the injector map, this factory builds the subcomponent
  // that fills BaseLauncherActivity fields.
  private final class FakeLauncherActivitySubcomponentFactory implements ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent create(FakeLauncherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FakeLauncherActivitySubcomponentImpl(activity);
    }
  }

  private final class PikaRecentsActivitySubcomponentFactory implements ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent create(PikaRecentsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PikaRecentsActivitySubcomponentImpl(activity);
    }
  }

  private final class LauncherActivitySubcomponentFactory implements ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent create(LauncherActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LauncherActivitySubcomponentImpl(activity);
    }
  }

  private final class ParentalControlActivitySubcomponentFactory implements ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent create(ParentalControlActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ParentalControlActivitySubcomponentImpl(activity);
    }
  }

  private final class ProfileSelectorActivitySubcomponentFactory implements ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent create(ProfileSelectorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileSelectorActivitySubcomponentImpl(activity);
    }
  }

  // Fragment factories repeat the activity pattern: null check, then a new subcomponent that keeps
  // no reference to the fragment.
  private final class KidProfilingFragmentSubcomponentFactory implements ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent create(KidProfilingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new KidProfilingFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PermissionsAccessFragmentSubcomponentFactory implements ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent create(PermissionsAccessFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PermissionsAccessFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AppLockFragmentSubcomponentFactory implements ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent create(AppLockFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppLockFragmentSubcomponentImpl(fragment);
    }
  }

  private final class KidShellFragmentSubcomponentFactory implements ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent create(KidShellFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new KidShellFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SelfUnlockFragmentSubcomponentFactory implements ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent create(SelfUnlockFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelfUnlockFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ForgotPasswordFragmentSubcomponentFactory implements ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent create(ForgotPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ForgotPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ParentalControlFragmentSubcomponentFactory implements ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent create(ParentalControlFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ParentalControlFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ReportCardFragmentSubcomponentFactory implements ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent create(ReportCardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ReportCardFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AppManagementFragmentSubcomponentFactory implements ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent create(AppManagementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AppManagementFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LoginFragmentSubcomponentFactory implements ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SubscriptionPlansFragmentSubcomponentFactory implements ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent create(SubscriptionPlansFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubscriptionPlansFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LoginAgainFragmentSubcomponentFactory implements ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent create(LoginAgainFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginAgainFragmentSubcomponentImpl(fragment);
    }
  }

  private final class SubscriptionManagementFragmentSubcomponentFactory implements ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent create(SubscriptionManagementFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SubscriptionManagementFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ProfileSelectionFragmentSubcomponentFactory implements ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent create(ProfileSelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ProfileSelectionFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HomePermissionFragmentSubcomponentFactory implements ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent create(HomePermissionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomePermissionFragmentSubcomponentImpl(fragment);
    }
  }

  // Service factories use the same null check. Their subcomponents inject only plain fields, with
  // no AndroidInjector.
  private final class NotificationBlockerServiceSubcomponentFactory implements ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent create(NotificationBlockerService service) {
      Preconditions.checkNotNull(service);
      return new NotificationBlockerServiceSubcomponentImpl(service);
    }
  }

  private final class AppLockServiceSubcomponentFactory implements ActivityBindingModule_BindLockService.AppLockServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLockService.AppLockServiceSubcomponent create(AppLockService service) {
      Preconditions.checkNotNull(service);
      return new AppLockServiceSubcomponentImpl(service);
    }
  }

  private final class ButtonServiceSubcomponentFactory implements ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent create(ButtonService service) {
      Preconditions.checkNotNull(service);
      return new ButtonServiceSubcomponentImpl(service);
    }
  }

  private final class FirebaseMessageServiceSubcomponentFactory implements ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent create(FirebaseMessageService service) {
      Preconditions.checkNotNull(service);
      return new FirebaseMessageServiceSubcomponentImpl(service);
    }
  }

  // Receiver factory: a null receiver fails here with a NullPointerException; otherwise a new
  // subcomponent is returned.
  private final class LockRestartBroadcastReceiverSubcomponentFactory implements ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent create(LockRestartBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new LockRestartBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  private final class ButtonReceiverSubcomponentFactory implements ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent create(ButtonReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new ButtonReceiverSubcomponentImpl(receiver);
    }
  }

  // Factory for worker subcomponents. Both the context and the parameters must be non-null, and
  // each is checked in turn.
  private final class WorkerFactorySubComponentFactory implements WorkerFactorySubComponent.Factory {
    @Override
    public WorkerFactorySubComponent create(Context context, WorkerParameters parameters) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(parameters);
      // A new subcomponent per call, so each WorkerParameters set gets its own providers and
      // workers built from it.
      return new WorkerFactorySubComponentImpl(context, parameters);
    }
  }

  // Injects SplashScreenActivity with its injector, a view model factory and the preferences
  // helper.
  private final class SplashScreenActivitySubcomponentImpl implements ActivityBindingModule_BindSplashScreenActivity.SplashScreenActivitySubcomponent {
    /**
     * The constructor argument is ignored because injection needs only the instance passed to
     * inject.
     */
    private SplashScreenActivitySubcomponentImpl(SplashScreenActivity activity) {
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // The activity receives its own dispatcher, so fragments it hosts can be resolved through
      // the same class map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The BaseActivity field gets a new factory covering all nine view model classes.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      // On the first call, this get() builds SharedPreferences from the Application and then the
      // helper; every later call anywhere returns that same helper.
      SplashScreenActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // OnBoardingActivity receives no view model factory, only its injector and the preferences
  // helper, so a BaseActivity view model field would stay unset here.
  private final class OnBoardingActivitySubcomponentImpl implements ActivityBindingModule_BindOnBoardingActivity.OnBoardingActivitySubcomponent {
    private OnBoardingActivitySubcomponentImpl(OnBoardingActivity activity) {
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      OnBoardingActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Keyed under FakeLauncherActivity. It fills the same BaseLauncherActivity fields as the
  // LauncherActivity subcomponent below.
  private final class FakeLauncherActivitySubcomponentImpl implements ActivityBindingModule_BindLauncherActivity.FakeLauncherActivitySubcomponent {
    private FakeLauncherActivitySubcomponentImpl(FakeLauncherActivity activity) {
    }

    @Override
    public void inject(FakeLauncherActivity activity) {
      injectFakeLauncherActivity(activity);
    }

    private FakeLauncherActivity injectFakeLauncherActivity(FakeLauncherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      // The task manager is the memoized background manager, so both launcher activities share one
      // instance.
      BaseLauncherActivity_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      BaseLauncherActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      // Uses getAppRepository, not the provider field, so this activity's repository comes from a
      // direct call into the module.
      BaseLauncherActivity_MembersInjector.injectAppRepository(instance, getAppRepository());
      return instance;
    }
  }

  // Keyed under LauncherActivity. Its injection steps match the FakeLauncherActivity subcomponent
  // line for line.
  private final class LauncherActivitySubcomponentImpl implements ActivityBindingModule_BindFakeLauncherActivity.LauncherActivitySubcomponent {
    private LauncherActivitySubcomponentImpl(LauncherActivity activity) {
    }

    @Override
    public void inject(LauncherActivity activity) {
      injectLauncherActivity(activity);
    }

    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      BaseLauncherActivity_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      BaseLauncherActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      BaseLauncherActivity_MembersInjector.injectAppRepository(instance, getAppRepository());
      return instance;
    }
  }

  // The recents activity additionally receives the shared ApkInfoExtractor through its own
  // injector class.
  private final class PikaRecentsActivitySubcomponentImpl implements ActivityBindingModule_BindPikaRecentsActivity.PikaRecentsActivitySubcomponent {
    private PikaRecentsActivitySubcomponentImpl(PikaRecentsActivity activity) {
    }

    @Override
    public void inject(PikaRecentsActivity activity) {
      injectPikaRecentsActivity(activity);
    }

    private PikaRecentsActivity injectPikaRecentsActivity(PikaRecentsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      PikaRecentsActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      PikaRecentsActivity_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // ParentalControlActivity adds only the preferences helper beyond the base activity fields.
  private final class ParentalControlActivitySubcomponentImpl implements ActivityBindingModule_BindParentalControlActivity.ParentalControlActivitySubcomponent {
    private ParentalControlActivitySubcomponentImpl(ParentalControlActivity activity) {
    }

    @Override
    public void inject(ParentalControlActivity activity) {
      injectParentalControlActivity(activity);
    }

    private ParentalControlActivity injectParentalControlActivity(ParentalControlActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ParentalControlActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // ProfileSelectorActivity gets the same set as the parental control activity: injector, view
  // model factory and helper.
  private final class ProfileSelectorActivitySubcomponentImpl implements ActivityBindingModule_BindProfileSelectorActivity.ProfileSelectorActivitySubcomponent {
    private ProfileSelectorActivitySubcomponentImpl(ProfileSelectorActivity activity) {
    }

    @Override
    public void inject(ProfileSelectorActivity activity) {
      injectProfileSelectorActivity(activity);
    }

    private ProfileSelectorActivity injectProfileSelectorActivity(ProfileSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ProfileSelectorActivity_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Fragment subcomponents inject through the support library's DaggerFragment injector, then
  // BaseFragment, then fragment-specific fields.
  private final class KidProfilingFragmentSubcomponentImpl implements ActivityBindingModule_BindKidProfilingFragment.KidProfilingFragmentSubcomponent {
    private KidProfilingFragmentSubcomponentImpl(KidProfilingFragment fragment) {
    }

    @Override
    public void inject(KidProfilingFragment fragment) {
      injectKidProfilingFragment(fragment);
    }

    private KidProfilingFragment injectKidProfilingFragment(KidProfilingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      KidProfilingFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      KidProfilingFragment_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // The permissions screen also needs the background task manager in addition to the helper.
  private final class PermissionsAccessFragmentSubcomponentImpl implements ActivityBindingModule_BindPermissionsAccessFragment.PermissionsAccessFragmentSubcomponent {
    private PermissionsAccessFragmentSubcomponentImpl(PermissionsAccessFragment fragment) {
    }

    @Override
    public void inject(PermissionsAccessFragment fragment) {
      injectPermissionsAccessFragment(fragment);
    }

    private PermissionsAccessFragment injectPermissionsAccessFragment(
        PermissionsAccessFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      PermissionsAccessFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      PermissionsAccessFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // AppLockFragment receives no view model factory, only its injector and the preferences helper.
  private final class AppLockFragmentSubcomponentImpl implements ActivityBindingModule_BindAppLockFragment.AppLockFragmentSubcomponent {
    private AppLockFragmentSubcomponentImpl(AppLockFragment fragment) {
    }

    @Override
    public void inject(AppLockFragment fragment) {
      injectAppLockFragment(fragment);
    }

    private AppLockFragment injectAppLockFragment(AppLockFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppLockFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // KidShellFragment gets the most fields of any fragment: injector, view model factory, helper,
  // task manager and two extractor fields.
  private final class KidShellFragmentSubcomponentImpl implements ActivityBindingModule_BindKidShellFragment.KidShellFragmentSubcomponent {
    private KidShellFragmentSubcomponentImpl(KidShellFragment fragment) {
    }

    @Override
    public void inject(KidShellFragment fragment) {
      injectKidShellFragment(fragment);
    }

    private KidShellFragment injectKidShellFragment(KidShellFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      KidShellFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      KidShellFragment_MembersInjector.injectApkInfoExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      KidShellFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      KidShellFragment_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // SelfUnlockFragment skips the view model factory and receives the task manager, helper, tracker
  // and extractor.
  private final class SelfUnlockFragmentSubcomponentImpl implements ActivityBindingModule_BindSelfUnlockFragment.SelfUnlockFragmentSubcomponent {
    private SelfUnlockFragmentSubcomponentImpl(SelfUnlockFragment fragment) {
    }

    @Override
    public void inject(SelfUnlockFragment fragment) {
      injectSelfUnlockFragment(fragment);
    }

    private SelfUnlockFragment injectSelfUnlockFragment(SelfUnlockFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SelfUnlockFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      SelfUnlockFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      // The same tracker the launcher and parental control view models use, so time data written
      // here is shared with them.
      SelfUnlockFragment_MembersInjector.injectAppTimeTracker(instance, provideAppTimeTracker$app_fullReleaseProvider.get());
      SelfUnlockFragment_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Injects ForgotPasswordFragment with its injector, a view model factory and the helper.
  private final class ForgotPasswordFragmentSubcomponentImpl implements ActivityBindingModule_BinForgotPasswordFragment.ForgotPasswordFragmentSubcomponent {
    private ForgotPasswordFragmentSubcomponentImpl(ForgotPasswordFragment fragment) {
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ForgotPasswordFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // ParentalControlFragment receives the task manager before the helper; neither depends on the
  // other, so the order carries no weight.
  private final class ParentalControlFragmentSubcomponentImpl implements ActivityBindingModule_BindParentalControlFragment.ParentalControlFragmentSubcomponent {
    private ParentalControlFragmentSubcomponentImpl(ParentalControlFragment fragment) {
    }

    @Override
    public void inject(ParentalControlFragment fragment) {
      injectParentalControlFragment(fragment);
    }

    private ParentalControlFragment injectParentalControlFragment(
        ParentalControlFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ParentalControlFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      ParentalControlFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // The report card fragment gets only base fields and the helper; its repository reaches it
  // through the view model factory.
  private final class ReportCardFragmentSubcomponentImpl implements ActivityBindingModule_BindReportCardFragment.ReportCardFragmentSubcomponent {
    private ReportCardFragmentSubcomponentImpl(ReportCardFragment fragment) {
    }

    @Override
    public void inject(ReportCardFragment fragment) {
      injectReportCardFragment(fragment);
    }

    private ReportCardFragment injectReportCardFragment(ReportCardFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ReportCardFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // App management follows the same minimal pattern: base fields plus the helper.
  private final class AppManagementFragmentSubcomponentImpl implements ActivityBindingModule_BindAppManagementFragment.AppManagementFragmentSubcomponent {
    private AppManagementFragmentSubcomponentImpl(AppManagementFragment fragment) {
    }

    @Override
    public void inject(AppManagementFragment fragment) {
      injectAppManagementFragment(fragment);
    }

    private AppManagementFragment injectAppManagementFragment(AppManagementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      AppManagementFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // LoginFragment adds the shared extractor, matching LoginAgainFragment below.
  private final class LoginFragmentSubcomponentImpl implements ActivityBindingModule_BindLoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      LoginFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      LoginFragment_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Subscription plans gets the helper, task manager and shared tracker on top of the base
  // fragment fields.
  private final class SubscriptionPlansFragmentSubcomponentImpl implements ActivityBindingModule_BindSubscriptionPlansFragment.SubscriptionPlansFragmentSubcomponent {
    private SubscriptionPlansFragmentSubcomponentImpl(SubscriptionPlansFragment fragment) {
    }

    @Override
    public void inject(SubscriptionPlansFragment fragment) {
      injectSubscriptionPlansFragment(fragment);
    }

    private SubscriptionPlansFragment injectSubscriptionPlansFragment(
        SubscriptionPlansFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      SubscriptionPlansFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      SubscriptionPlansFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      SubscriptionPlansFragment_MembersInjector.injectAppTimeTracker(instance, provideAppTimeTracker$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Mirrors LoginFragment's injection: base fields, helper and extractor.
  private final class LoginAgainFragmentSubcomponentImpl implements ActivityBindingModule_BindLoginAgainFragment.LoginAgainFragmentSubcomponent {
    private LoginAgainFragmentSubcomponentImpl(LoginAgainFragment fragment) {
    }

    @Override
    public void inject(LoginAgainFragment fragment) {
      injectLoginAgainFragment(fragment);
    }

    private LoginAgainFragment injectLoginAgainFragment(LoginAgainFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      LoginAgainFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      LoginAgainFragment_MembersInjector.injectExtractor(instance, provideApkInfoExtractor$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Subscription management gets the helper and task manager but not the tracker its plans sibling
  // receives.
  private final class SubscriptionManagementFragmentSubcomponentImpl implements ActivityBindingModule_BindSubscriptionManagementFragment.SubscriptionManagementFragmentSubcomponent {
    private SubscriptionManagementFragmentSubcomponentImpl(SubscriptionManagementFragment fragment) {
    }

    @Override
    public void inject(SubscriptionManagementFragment fragment) {
      injectSubscriptionManagementFragment(fragment);
    }

    private SubscriptionManagementFragment injectSubscriptionManagementFragment(
        SubscriptionManagementFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      SubscriptionManagementFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      SubscriptionManagementFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Profile selection gets base fields and the helper.
  private final class ProfileSelectionFragmentSubcomponentImpl implements ActivityBindingModule_BindProfileSelectionFragment.ProfileSelectionFragmentSubcomponent {
    private ProfileSelectionFragmentSubcomponentImpl(ProfileSelectionFragment fragment) {
    }

    @Override
    public void inject(ProfileSelectionFragment fragment) {
      injectProfileSelectionFragment(fragment);
    }

    private ProfileSelectionFragment injectProfileSelectionFragment(
        ProfileSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, getBaseViewModelFactory());
      ProfileSelectionFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // HomePermissionFragment has no view model factory field injected, only its injector, helper and
  // task manager.
  private final class HomePermissionFragmentSubcomponentImpl implements ActivityBindingModule_BindHomePermissionFragment.HomePermissionFragmentSubcomponent {
    private HomePermissionFragmentSubcomponentImpl(HomePermissionFragment fragment) {
    }

    @Override
    public void inject(HomePermissionFragment fragment) {
      injectHomePermissionFragment(fragment);
    }

    private HomePermissionFragment injectHomePermissionFragment(HomePermissionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      HomePermissionFragment_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      HomePermissionFragment_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Services are not AndroidInjector hosts, so only their own fields are injected.
  private final class NotificationBlockerServiceSubcomponentImpl implements ActivityBindingModule_BindNotificationService.NotificationBlockerServiceSubcomponent {
    private NotificationBlockerServiceSubcomponentImpl(NotificationBlockerService service) {
    }

    @Override
    public void inject(NotificationBlockerService service) {
      injectNotificationBlockerService(service);
    }

    private NotificationBlockerService injectNotificationBlockerService(
        NotificationBlockerService instance) {
      // Receives the memoized app DAO, the same one the app lock service and repositories use, so
      // all of them work on one database.
      NotificationBlockerService_MembersInjector.injectAppDao(instance, provideAppDao$app_fullReleaseProvider.get());
      NotificationBlockerService_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // The app lock service gets the same DAO and helper pair as the notification blocker.
  private final class AppLockServiceSubcomponentImpl implements ActivityBindingModule_BindLockService.AppLockServiceSubcomponent {
    private AppLockServiceSubcomponentImpl(AppLockService service) {
    }

    @Override
    public void inject(AppLockService service) {
      injectAppLockService(service);
    }

    private AppLockService injectAppLockService(AppLockService instance) {
      AppLockService_MembersInjector.injectAppDao(instance, provideAppDao$app_fullReleaseProvider.get());
      AppLockService_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // ButtonService gets the helper, the shared tracker and the background manager.
  private final class ButtonServiceSubcomponentImpl implements ActivityBindingModule_BindButtonService.ButtonServiceSubcomponent {
    private ButtonServiceSubcomponentImpl(ButtonService service) {
    }

    @Override
    public void inject(ButtonService service) {
      injectButtonService(service);
    }

    private ButtonService injectButtonService(ButtonService instance) {
      ButtonService_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      ButtonService_MembersInjector.injectAppTimeTracker(instance, provideAppTimeTracker$app_fullReleaseProvider.get());
      ButtonService_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // The messaging service gets the memoized user app prefs repository, so changes it applies are
  // visible to view models holding that same instance.
  private final class FirebaseMessageServiceSubcomponentImpl implements ActivityBindingModule_BindFirebaseMessageService.FirebaseMessageServiceSubcomponent {
    private FirebaseMessageServiceSubcomponentImpl(FirebaseMessageService service) {
    }

    @Override
    public void inject(FirebaseMessageService service) {
      injectFirebaseMessageService(service);
    }

    private FirebaseMessageService injectFirebaseMessageService(FirebaseMessageService instance) {
      FirebaseMessageService_MembersInjector.injectUserAppPrefsRepo(instance, provideUserAppPrefsRepository$app_fullReleaseProvider.get());
      FirebaseMessageService_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // The restart receiver gets the task manager and helper; both are memoized and survive across
  // broadcasts because the component owns them.
  private final class LockRestartBroadcastReceiverSubcomponentImpl implements ActivityBindingModule_BindLockRestartReciever.LockRestartBroadcastReceiverSubcomponent {
    private LockRestartBroadcastReceiverSubcomponentImpl(LockRestartBroadcastReceiver receiver) {
    }

    @Override
    public void inject(LockRestartBroadcastReceiver receiver) {
      injectLockRestartBroadcastReceiver(receiver);
    }

    private LockRestartBroadcastReceiver injectLockRestartBroadcastReceiver(
        LockRestartBroadcastReceiver instance) {
      LockRestartBroadcastReceiver_MembersInjector.injectTaskManager(instance, provideBackgroundManager$app_fullReleaseProvider.get());
      LockRestartBroadcastReceiver_MembersInjector.injectHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // ButtonReceiver's only dependency is the preferences helper, under a field named prefHelper.
  private final class ButtonReceiverSubcomponentImpl implements ActivityBindingModule_BindButtonReceiver.ButtonReceiverSubcomponent {
    private ButtonReceiverSubcomponentImpl(ButtonReceiver receiver) {
    }

    @Override
    public void inject(ButtonReceiver receiver) {
      injectButtonReceiver(receiver);
    }

    private ButtonReceiver injectButtonReceiver(ButtonReceiver instance) {
      ButtonReceiver_MembersInjector.injectPrefHelper(instance, providePrefsHelper$app_fullReleaseProvider.get());
      return instance;
    }
  }

  // Per-call worker graph. It wraps one Context and one WorkerParameters set and exposes a map of
  // worker class to provider.
  private final class WorkerFactorySubComponentImpl implements WorkerFactorySubComponent {
    /**
     * The outer component already holds the Application, but this provider wraps the context
     * passed to create, which is the one the workers receive.
     */
    private Provider<Context> appContextProvider;

    private Provider<WorkerParameters> workerParametersProvider;

    /**
     * Unscoped: every get() constructs a new AnalyticsUploadWorker from this subcomponent's
     * context and parameters.
     */
    private Provider<AnalyticsUploadWorker> analyticsUploadWorkerProvider;

    private Provider<NotificationWorker> notificationWorkerProvider;

    /**
     * Fields are filled before the object is usable, so creators() never sees null providers.
     */
    private WorkerFactorySubComponentImpl(Context context, WorkerParameters parameters) {
      initialize(context, parameters);
    }

    /**
     * Runs once per subcomponent and mixes local instance providers with the outer component's
     * memoized ones.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context context, final WorkerParameters parameters) {
      // InstanceFactory holds the given objects as they are; both were null-checked by the factory
      // before reaching here.
      this.appContextProvider = InstanceFactory.create(context);
      this.workerParametersProvider = InstanceFactory.create(parameters);
      // The worker shares the outer singletons (helper, API, analytics DAO and extractor) but gets
      // its own context and parameters.
      this.analyticsUploadWorkerProvider = AnalyticsUploadWorker_Factory.create(appContextProvider, workerParametersProvider, providePrefsHelper$app_fullReleaseProvider, providePikaPikaApi$app_fullReleaseProvider, provideAnalyticsDao$app_fullReleaseProvider, provideApkInfoExtractor$app_fullReleaseProvider);
      // The notification worker needs the billing API rather than the main API, plus the shared
      // preferences helper.
      this.notificationWorkerProvider = NotificationWorker_Factory.create(appContextProvider, workerParametersProvider, providePrefsHelper$app_fullReleaseProvider, provideBillingRemoteApi$app_fullReleaseProvider);
    }

    /**
     * Builds a new two-entry map on each call. A caller picks the provider by worker class, and a
     * class not listed yields no entry.
     */
    @Override
    public Map<Class<? extends Worker>, Provider<Worker>> creators() {
      // The raw casts let providers of concrete worker types sit in a map typed by
      // Provider<Worker>.
      return ImmutableMap.<Class<? extends Worker>, Provider<Worker>>of(AnalyticsUploadWorker.class, (Provider) analyticsUploadWorkerProvider, NotificationWorker.class, (Provider) notificationWorkerProvider);
    }
  }

  // Collects the single required input, the Application, before the component is built.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() checks it.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Fails fast with a NullPointerException on a null Application rather than deferring the
      // error to build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Creates a new AppModule for each build, so two components built from builders never share
     * module state.
     */
    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming Application if application() was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The constructor both stores the module and runs initialize, so the returned component is
      // fully wired.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }
}
