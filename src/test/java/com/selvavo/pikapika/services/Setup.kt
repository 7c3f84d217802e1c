package com.selvavo.pikapika.services

import android.app.usage.UsageStatsManager
import com.selvavo.pikapika.data.local.db.AllowedAppsDao
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.AppSessionLocal
import com.selvavo.testing.AppGraph
import com.selvavo.testing.inBackground
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** The app sessions not uploaded yet, the open ones or the finished ones. */
fun sessions(open: Boolean): List<AppSessionLocal> =
    inBackground { AppGraph.get<AppAnalyticsDao>("provideAnalyticsDao").getAllSessionsWhere(false, open).blockingGet() }

/** The prefs of a logged-in parent whose child "kid-1" is locked in, with [apps] allowed. */
fun lockedInWith(vararg apps: AllowedAppLocal) {
    AppGraph.helper.run {
        appUid = "kid-1"
        setLoggedIn(true)
        setLockState(true)
        rebootLockState = true
    }
    inBackground { AppGraph.get<AllowedAppsDao>("provideAppDao").batchInsertAppsToKidShell(apps.toList()) }
}

/** [packageName] is in front from now on, as the usage stats tell it. */
fun inFront(packageName: String) {
    val now = System.currentTimeMillis()
    shadowOf(AppGraph.app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
        UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(now - 1000)
            .setLastTimeStamp(now + 60_000).setLastTimeUsed(now).build())
}

/** Builds [worker] as WorkManager does, through the app's worker factory (PikaPikaApp's configuration), and runs it off the main thread. */
fun doWork(worker: Class<out Worker>): ListenableWorker.Result {
    val factory = (AppGraph.app as Configuration.Provider).workManagerConfiguration.workerFactory
    val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
        Executors.newSingleThreadExecutor(), unused(), factory, unused(), unused())
    return inBackground { (factory.createWorkerWithDefaultFallback(AppGraph.app, worker.name, parameters) as Worker).doWork() }
}

/** For the parts of WorkerParameters that a Worker's doWork does not use. */
@Suppress("UNCHECKED_CAST")
private fun <T> unused(): T = null as T
