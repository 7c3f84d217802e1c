/*
 * Declares the repository contract for the locally stored list of allowed apps and their usage
 * stats. It mixes fire-and-forget calls that return nothing, LiveData queries, SingleLiveEvent
 * results and one Completable.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.SingleLiveEvent
import com.selvavo.pikapika.data.models.AllowedAppLocal
import com.selvavo.pikapika.data.models.ApiResponse
import com.selvavo.pikapika.data.models.AppSessionLocal
import io.reactivex.Completable

interface AppRepository : BaseRepository {
    fun insertLocalApp(app: AllowedAppLocal)
    fun removeLocalApp(app: AllowedAppLocal)
    /**
     * This is the only Completable here, so it runs only when the caller subscribes, and the
     * caller can react to its completion or error.
     */
    fun cleanInsertAllowedApps(allowedApps: List<AllowedAppLocal>, userId: String): Completable
    fun getAllowedApps(): LiveData<List<AllowedAppLocal>>
    fun getAppWeeklyUsageStats(userName: String): SingleLiveEvent<ApiResponse<List<AppSessionLocal>>>
    fun updateAppDailyTimeLimit(packageName: String, userId: String, newTimeLimit: Long)
    fun getParentApps(userId: String): LiveData<List<AllowedAppLocal>>
    fun getUninstalledApps(): LiveData<List<String>>
    fun removeAllApps()
    fun isNewAppsInstalled(): SingleLiveEvent<Boolean>
}
