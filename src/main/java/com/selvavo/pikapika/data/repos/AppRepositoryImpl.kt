/*
 * Serves the allowed-app list for the parent and kid screens by merging rows from the DAO with the
 * installed packages reported by the extractor, writes app changes back to the DAO, and fetches
 * weekly usage from the remote API. Each read returns an empty LiveData or SingleLiveEvent at once
 * and fills it later from an Rx chain that runs on the IO scheduler. Every subscription, including
 * fire-and-forget writes, goes into one shared CompositeDisposable, so dispose() cancels all
 * pending work at once. getParentApps and getUninstalledApps also delete stored rows whose package
 * is no longer installed.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selvavo.pikapika.R
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.utils.ApkInfoExtractor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import android.database.SQLException

import javax.inject.Inject

class AppRepositoryImpl
@Inject constructor(private val appDao: AllowedAppsDao,
                    private val extractor: ApkInfoExtractor,
                    private val helper: PreferencesHelper,
                    private val pikaPikaApi: PikaPikaApi) :
        AppRepository {

    // Shared by every method; clear() in dispose() cancels what is pending but leaves the
    // container usable, so the repository can still be called afterwards.
    override val disposable = CompositeDisposable()

    override fun getAllowedApps(): LiveData<List<AllowedAppLocal>> {
        val appListLiveData = MutableLiveData<List<AllowedAppLocal>>()
        disposable.add(
                appDao.getAllAllowedApps()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<List<AllowedAppLocal>>() {
                            // Runs once for each list the DAO flowable emits, so the LiveData is
                            // updated again on every emission.
                            override fun onNext(allowedAppsList: List<AllowedAppLocal>?) {
                                // Icons are looked up by package name on every emission; map
                                // returns the same row objects with their icon field set in place.
                                allowedAppsList?.map { app ->
                                    app.icon = extractor.getAppIconByPackageName(app.packageName)
                                    app
                                }
                                        ?.apply {
                                            appListLiveData.postValue(this)
                                        }
                            }

                            override fun onComplete() {
                                println("getAllowedAppsCompleted")
                            }

                            // Errors are only logged, and the LiveData keeps whatever it last
                            // held, or no value at all.
                            override fun onError(t: Throwable?) {
                                t?.printStackTrace()
                            }
                        })
        )

        return appListLiveData
    }

    override fun getParentApps(userId: String): LiveData<List<AllowedAppLocal>> {
        val data = MutableLiveData<List<AllowedAppLocal>>()

        // Keyed by package name so each package appears once. Stored rows are added first, so the
        // installed-package pass below skips them.
        val map = LinkedHashMap<String, AllowedAppLocal>()

        /*Apps saved locally i.e remote apps*/
        val remoteAppSource = appDao.getAllowedAppsForUser(userId)

        /*Installed apps*/
        val installedAppsSource =
                Flowable.fromArray(extractor.getAllInstalledApkInfo())

        /*Preset package lists: safe apps get category 1, unsafe apps category 2*/
        val safeApps =
                extractor.context.resources.getStringArray(R.array.safe_apps).toList()
        val unsafeApps =
                extractor.context.resources.getStringArray(R.array.unsafe_apps).toList()

        // The installed list is read eagerly on the calling thread, and that source emits that one
        // list and completes. zip therefore pairs it with the first DAO emission only and then
        // completes, which lets toSortedList below emit; later DAO changes are not seen.
        disposable.add(Flowable.zip(remoteAppSource,
                installedAppsSource,
                BiFunction { localApps: List<AllowedAppLocal>, installedApps: List<String> ->

                    localApps.forEach { localApp ->
                        if (extractor.isPackageInstalled(localApp.packageName)) {
                            // A stored row whose package is still installed is shown as allowed,
                            // whatever its stored flag was.
                            localApp.allowed = true
                            map[localApp.packageName] = localApp
                            localApp.icon =
                                    extractor.getAppIconByPackageName(localApp.packageName)
                        } else {
                            // Stored rows for uninstalled packages are deleted in the background
                            // and left out of the result.
                            removeAllowedApp(localApp)
                        }
                    }

                    // Keeps this app's own package and every package not containing its name. For
                    // example, "com.selvavo.pikapika.debug" is dropped, while
                    // "com.selvavo.pikapika" and "org.other" pass.
                    installedApps
                            .asSequence()
                            .filterNot { it != "com.selvavo.pikapika" && it.contains("com.selvavo.pikapika") }
                            .forEach { packageName ->
                                if (map[packageName] == null) {

                                    // The safe list is checked first, so a package in both arrays
                                    // gets 1. A package in neither gets 0.
                                    val category = when (packageName) {
                                        in safeApps -> 1
                                        in unsafeApps -> 2
                                        else -> 0
                                    }

                                    // Builds a not-yet-allowed entry for an installed package that
                                    // has no stored row.
                                    AllowedAppLocal(userId,
                                            packageName,
                                            extractor.getAppName(packageName),
                                            (-1).toLong()).apply {
                                        allowed = false
                                        this.category = category
                                        icon = extractor.getAppIconByPackageName(packageName)

                                        /*Add Pikapika to the allowed apps list*/
                                        if (packageName.equals("com.selvavo.pikapika",
                                                        true)) {
                                            // For this app's own package (matched ignoring case),
                                            // toggleAllowed runs on the fresh entry and the entry
                                            // is stored. A later call then finds it among the
                                            // stored rows, where it is marked allowed.
                                            toggleAllowed()
                                            insertLocalApp(this)
                                        }

                                        map[packageName] = this
                                    }
                                }
                            }
                    // Order here follows map insertion; the final order comes from AppComparator
                    // below.
                    return@BiFunction map.values.toList()
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapIterable { it }
                        .toSortedList(AllowedAppLocal.AppComparator())
                        .subscribeWith(object :
                                DisposableSingleObserver<List<AllowedAppLocal>>() {
                            // Delivered once, after the zipped source completes, as one list
                            // sorted by AllowedAppLocal.AppComparator.
                            override fun onSuccess(appsList: List<AllowedAppLocal>) {
                                println("getParentAppsSuccessful")
                                data.postValue(appsList)
                            }

                            // On failure only the stack trace is printed; data is never set.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }

                        })
        )

        return data
    }

    // Posts true when any installed package has no stored row for the current user
    // (helper.appUid). Stored apps that were uninstalled do not count. For example, stored {a, b}
    // with installed {a, b, c} gives true, and installed {a} gives false.
    override fun isNewAppsInstalled(): SingleLiveEvent<Boolean> {
        val event = SingleLiveEvent<Boolean>()

        val disposable =
                appDao.getAllowedAppsForUser(helper.appUid)
                        .map { localInstalledApps ->
                            val localApps = localInstalledApps.map { Pair(it.packageName, it) }
                                    .toMap()

                            // The installed list is re-read for every DAO emission. The first
                            // missing package returns true from the map lambda without checking
                            // the rest.
                            with(extractor.getAllInstalledApkInfo()) {
                                forEach {
                                    if (localApps[it] == null) return@map true
                                }
                                return@map false
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribeWith(object : DisposableSubscriber<Boolean>() {
                            // The DAO flowable is not limited here, so every emission posts a new
                            // result. postValue is required because this runs on a new thread, not
                            // the main thread.
                            override fun onNext(appsInstalled: Boolean) {
                                event.postValue(appsInstalled)
                            }

                            override fun onComplete() {
                                println("isNewAppsInstalledCompleted")
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }
                        })

        this.disposable.add(disposable)

        return event
    }

    override fun getUninstalledApps(): LiveData<List<String>> {
        val data = MutableLiveData<List<String>>()

        disposable.add(
                appDao.getAllowedAppsForUser(helper.appUid)
                        // One read: the deletions below would run the query again and post an
                        // empty list over the apps found.
                        .take(1)
                        .map {
                            // Collects stored packages that are no longer installed and schedules
                            // each for deletion. For example, stored {a, b} with only a installed
                            // posts ["b"] and removes b. If nothing is missing, an empty list is
                            // posted.
                            val apps = arrayListOf<String>()
                            it.forEach { app ->
                                if (!extractor.isPackageInstalled(app.packageName)) {
                                    removeAllowedApp(app)
                                    apps.add(app.packageName)
                                }
                            }
                            return@map apps
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribeWith(object : DisposableSubscriber<List<String>>() {
                            override fun onNext(packageName: List<String>) {
                                data.postValue(packageName)
                            }

                            override fun onComplete() {
                                println("getUninstalledAppsCompleted")
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }
                        })
        )

        return data
    }

    // Fire-and-forget delete tied to the shared disposable; if dispose() runs before it executes,
    // the delete is cancelled.
    private fun removeAllowedApp(app: AllowedAppLocal) {
        disposable.add(
                Completable
                        .fromAction { appDao.removeLocalApp(app.userId, app.packageName) }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
        )
    }

    // Returns a cold Completable, so nothing is written until the caller subscribes. The DAO call
    // receives both the list and the user id.
    override fun cleanInsertAllowedApps(apps: List<AllowedAppLocal>,
                                        userId: String): Completable {
        return Completable.fromAction { appDao.cleanInsertAppsToKidShell(apps, userId) }
                .doOnComplete {
                    println("cleanInsertAllowedAppsCompleted")
                }
                .onErrorComplete { it is SQLException }
                .doOnError { it.printStackTrace() }
                .subscribeOn(Schedulers.io())
    }

    // Used by getParentApps to store this app's own entry, as well as by callers.
    override fun insertLocalApp(app: AllowedAppLocal) {
        disposable.add(
                Completable.fromAction { appDao.insertLocalApp(app) }
                        .subscribeOn(Schedulers.io()).subscribe()
        )
    }

    override fun removeLocalApp(app: AllowedAppLocal) {
        disposable.add(Completable.fromAction { appDao.removeLocalApp(app.userId, app.packageName) }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    override fun removeAllApps() {
        disposable.add(
                Completable.fromAction { appDao.removeAllApps() }
                        .subscribeOn(Schedulers.io()).subscribe()
        )
    }

    // doOnComplete sits before onErrorComplete, so its message prints only when the update really
    // succeeds. An SQLException completes silently.
    override fun updateAppDailyTimeLimit(packageName: String,
                                         userId: String,
                                         newDailyTimeLimit: Long) {
        disposable.add(
                Completable.fromAction {
                    appDao.setAppDailyTimeLimit(packageName, userId, newDailyTimeLimit)
                }
                        .doOnComplete {
                            println("setAppDailyTimeLimitCompleted")
                        }
                        .onErrorComplete { it is SQLException }
                        .subscribeOn(Schedulers.io()).subscribe()
        )
    }

    // Asks the API for usage over 7 days for the user, sent as a map from userId to 7. There is no
    // observeOn, so the event is posted from the IO thread.
    override fun getAppWeeklyUsageStats(userId: String): SingleLiveEvent<ApiResponse<List<AppSessionLocal>>> {
        val event = SingleLiveEvent<ApiResponse<List<AppSessionLocal>>>()

        val disposable =
                pikaPikaApi.getAppUsageDataForNDays(mapOf(Pair(userId, 7)))
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(object :
                                DisposableSingleObserver<ApiResponse<List<AppSessionLocal>>>() {
                            override fun onSuccess(apiResponse: ApiResponse<List<AppSessionLocal>>) {
                                // Only status 200 passes the response through. Any other status is
                                // replaced by ApiResponse(911), so the original body is not
                                // forwarded.
                                if (apiResponse.statusCode == 200) {
                                    println("getAppWeeklyUsageStats success")
                                    event.postValue(apiResponse)
                                } else {
                                    event.postValue(ApiResponse(911))
                                    println("getAppWeeklyUsageStats fail")
                                }
                            }

                            override fun onError(e: Throwable) {
                                // An unreachable host or a timeout posts ApiResponse(404), and any
                                // other failure posts ApiResponse(911). The observer always
                                // receives an event, even on error.
                                when (e) {
                                    is UnknownHostException,
                                    is SocketTimeoutException -> event.postValue(ApiResponse(404))
                                    else -> event.postValue(ApiResponse(911))
                                }
                                e.printStackTrace()
                            }

                        })

        this.disposable.add(disposable)

        return event
    }

    // Cancels every in-flight read and any queued fire-and-forget write, because they all share
    // the same container.
    override fun dispose() {
        disposable.clear()
    }
}
