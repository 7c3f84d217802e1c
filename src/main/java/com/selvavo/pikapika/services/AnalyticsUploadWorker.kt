package com.selvavo.pikapika.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selvavo.pikapika.data.local.db.AppAnalyticsDao
import com.selvavo.pikapika.data.local.prefs.PreferencesHelper
import com.selvavo.pikapika.data.models.AnalyticsData
import com.selvavo.pikapika.data.remote.PikaPikaApi
import com.selvavo.pikapika.utils.ApkInfoExtractor
import com.selvavo.pikapika.utils.AppConstants
import javax.inject.Inject

/**
 * Uploads the finished app sessions that are not uploaded yet (with each app's name and the
 * session's length) and marks them uploaded once the server took them. A failed upload is retried
 * by WorkManager.
 */
class AnalyticsUploadWorker @Inject constructor(
    val context: Context,
    workerParams: WorkerParameters,
    private val helper: PreferencesHelper,
    private val pikaPikaApi: PikaPikaApi,
    private val analyticsDao: AppAnalyticsDao,
    private val extractor: ApkInfoExtractor
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return try {
            val sessions = analyticsDao.getAllSessionsWhere(false, false).blockingGet()
            if (sessions.isEmpty()) return Result.success()
            sessions.forEach {
                it.totalTime = it.endTime - it.startTime
                it.label = extractor.getAppName(it.packageName)
            }
            val response = pikaPikaApi.setAppUsageData(AnalyticsData(ArrayList(sessions), AppConstants.ANALYTICS_VERSION))
                .blockingGet()
            if (response.statusCode == AppConstants.CODE_SUCCESS) {
                analyticsDao.setUploadedSessions(true, ArrayList(sessions.mapNotNull { it.id })).blockingGet()
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }
}
