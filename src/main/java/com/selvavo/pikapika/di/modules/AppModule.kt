/*
 * Supplies AppComponent's app-wide objects from the bound Application: a preferences helper over
 * shared preferences, one Retrofit with its OkHttp client backing both remote APIs, three Room
 * databases and their DAOs, repositories, a memory cache and the app-time tracker. Dagger wires
 * the providers by parameter type, so the helper, the APIs and the DAOs feed the repositories, and
 * a repository feeds the tracker. Providers marked @Singleton build one instance per AppComponent;
 * the others build a new object on every injection.
 */
package com.selvavo.pikapika.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.LruCache

import androidx.room.Room

import com.selvavo.pikapika.billing.local.BillingRepository
import com.selvavo.pikapika.billing.local.BillingRepositoryImpl
import com.selvavo.pikapika.billing.remote.BillingRemoteApi
import com.selvavo.pikapika.billing.remote.RemoteBillingRepository
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.db.AllowedAppsDatabase
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.local.db.AppAnalyticsDatabase
import com.selvavo.pikapika.data.local.db.UserDao
import com.selvavo.pikapika.data.local.db.UserDatabase
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.local.prefs.PreferencesHelperImpl
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.data.repos.AppRepository
import com.selvavo.pikapika.data.repos.AppRepositoryImpl
import com.selvavo.pikapika.data.repos.LocalUserRepository
import com.selvavo.pikapika.data.repos.LocalUserRepositoryImpl
import com.selvavo.pikapika.data.repos.ReportCardRepository
import com.selvavo.pikapika.data.repos.ReportCardRepositoryImpl
import com.selvavo.pikapika.data.repos.UserAppPrefsRepository
import com.selvavo.pikapika.data.repos.UserAppPrefsRepositoryImpl
import com.selvavo.pikapika.data.repos.UserRepository
import com.selvavo.pikapika.data.repos.UserRepositoryImpl
import com.selvavo.pikapika.services.BackgroundTaskManager
import com.selvavo.pikapika.tracker.AppTimeTracker
import com.selvavo.pikapika.tracker.AppTimeTrackerImpl
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.ServerSetting

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {

    @Provides
    @Singleton
    internal fun providePrefsHelper(preferences: SharedPreferences): PreferencesHelper {
        return PreferencesHelperImpl(preferences)
    }

    @Provides
    @Singleton
    internal fun provideSharedPreferences(app: Application): SharedPreferences {
        // Every PreferencesHelper, and everything built on one, reads this single named file.
        // Private mode limits access to this app's own uid.
        return app.applicationContext.getSharedPreferences(
            "pika_pika_pref", Context.MODE_PRIVATE
        )
    }

    @Provides
    @Singleton
    internal fun provideBackgroundManager(app: Application): BackgroundTaskManager {
        return BackgroundTaskManager(app.applicationContext)
    }

    @Provides
    @Singleton
    internal fun provideApkInfoExtractor(app: Application, helper: PreferencesHelper): ApkInfoExtractor {
        return ApkInfoExtractor(app.applicationContext, helper)
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(
        gsonCon: GsonConverterFactory,
        client: OkHttpClient,
        rxCallAdapter: RxJava2CallAdapterFactory
    ): Retrofit {
        // The base URL is whatever ServerSetting.url returns for this string. That result must end
        // in a slash, or Retrofit's baseUrl throws when the graph first builds Retrofit.
        // PikaPikaApi and BillingRemoteApi are both created from this one instance, so they share
        // its host, client, Gson conversion and RxJava2 call adapter.
        return Retrofit.Builder()
            .baseUrl(ServerSetting.url("https://api.backend.example/release/"))
            .client(client)
            .addConverterFactory(gsonCon)
            .addCallAdapterFactory(rxCallAdapter).build()
    }

    @Provides
    @Singleton
    internal fun provideOkHttpClient(): OkHttpClient {
        // Connect, read and write are each capped at 20 seconds. A call that exceeds any of these
        // limits fails with a timeout error instead of hanging.
        return OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS).build()
    }

    @Provides
    @Singleton
    internal fun provideRxJava2CallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    @Singleton
    internal fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    internal fun providePikaPikaApi(retrofit: Retrofit): PikaPikaApi {
        return retrofit.create(PikaPikaApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideBillingRemoteApi(retrofit: Retrofit): BillingRemoteApi {
        return retrofit.create(BillingRemoteApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideAppDatabase(app: Application): AllowedAppsDatabase {
        // With these fallbacks, Room drops and recreates every table of this database when the
        // stored and current versions differ and no migration path is supplied. Its rows are then
        // lost.
        return Room.databaseBuilder(
                        app,
                        AllowedAppsDatabase::class.java,
                        AllowedAppsDatabase.DATABASE_NAME
                ).fallbackToDestructiveMigrationOnDowngrade()
                        .fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    internal fun provideUserDatabase(app: Application): UserDatabase {
        // No migrations are added, so any version change leaves Room to rebuild the user database
        // empty.
        return Room.databaseBuilder(
                app,
                UserDatabase::class.java,
                UserDatabase.DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    internal fun provideAnalyticsDatabase(app: Application): AppAnalyticsDatabase {
        // MIGRATION_1_2 keeps the data when a version 1 database is opened by a version 2 schema.
        // Any other version change without a path falls back to dropping and recreating the
        // tables.
        return Room.databaseBuilder(
                app,
                AppAnalyticsDatabase::class.java,
                AppAnalyticsDatabase.Companion.DATABASE_NAME
        ).addMigrations(AppAnalyticsDatabase.MIGRATION_1_2).fallbackToDestructiveMigration().build()
    }

    /**
     * Each DAO comes from its singleton database, so every repository that asks for the same DAO
     * reaches the same open database.
     */
    @Provides
    @Singleton
    internal fun provideAppDao(allowedAppsDatabase: AllowedAppsDatabase): AllowedAppsDao {
        return allowedAppsDatabase.appDao()
    }

    @Provides
    @Singleton
    internal fun provideUserDao(userDatabase: UserDatabase): UserDao {
        return userDatabase.userDao()
    }

    @Provides
    @Singleton
    internal fun provideAnalyticsDao(appAnalyticsDatabase: AppAnalyticsDatabase): AppAnalyticsDao {
        return appAnalyticsDatabase.analyticsDao()
    }

    @Provides
    internal fun provideUserRepository(api: PikaPikaApi, helper: PreferencesHelper): UserRepository {
        return UserRepositoryImpl(api, helper)
    }

    @Provides
    internal fun provideAppRepository(appDao: AllowedAppsDao, extractor: ApkInfoExtractor, prefHelper: PreferencesHelper, pikaPikaApi: PikaPikaApi): AppRepository {
        return AppRepositoryImpl(appDao, extractor, prefHelper, pikaPikaApi)
    }

    @Provides
    internal fun provideLocalUserRepository(userDao: UserDao): LocalUserRepository {
        return LocalUserRepositoryImpl(userDao)
    }

    @Provides
    @Singleton
    internal fun provideUserAppPrefsRepository(pikaPikaApi: PikaPikaApi, extractor: ApkInfoExtractor, appDao: AllowedAppsDao, helper: PreferencesHelper): UserAppPrefsRepository {
        return UserAppPrefsRepositoryImpl(pikaPikaApi, extractor,appDao, helper)
    }

    @Provides
    internal fun provideReportCardRepository(pikaPikaApi: PikaPikaApi, extractor: ApkInfoExtractor): ReportCardRepository {
        return ReportCardRepositoryImpl(pikaPikaApi, extractor)
    }

    @Provides
    @Singleton
    internal fun provideBillingRepository(app: Application): BillingRepository {
        return BillingRepositoryImpl(app)
    }

    @Provides
    @Singleton
    internal fun provideRemoteBillingRepository(billingRemoteApi: BillingRemoteApi): RemoteBillingRepository {
        return RemoteBillingRepository(billingRemoteApi)
    }

    @Singleton
    @Provides
    internal fun provideRecentLruCache(): LruCache<String, AppSessionLocal> {
        // android.util.LruCache counts each entry as 1 unless sizeOf is overridden. This cache
        // therefore holds at most 64 sessions keyed by string and evicts the least recently used
        // one when a 65th is put. As a singleton, it shares the same entries across every
        // injection site.
        return LruCache(64)
    }

    @Provides
    @Singleton
    internal fun provideAppTimeTracker(
        appAnalyticsDao: AppAnalyticsDao,
        appRepository: AppRepository,
        prefHelper: PreferencesHelper,
        app: Application
    ): AppTimeTracker {
        // The singleton tracker receives one AppRepository from the unscoped provider above when
        // it is created. That instance is separate from the ones other injection sites get.
        return AppTimeTrackerImpl(
            appAnalyticsDao,
            appRepository,
            prefHelper,
            app.applicationContext
        )
    }
}
