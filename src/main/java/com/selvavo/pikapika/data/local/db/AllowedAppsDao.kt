/*
 * Room DAO for the per-user list of allowed apps in the AllowedAppsToKidShell table. Rows are
 * keyed in queries by userId and appPackageName. Writes are blocking calls and must run off the
 * main thread. Reads of the list are Flowables that re-emit whenever the table changes, and the
 * permission check is a one-shot Single count. cleanInsertAppsToKidShell is the way to replace a
 * user's whole list in one step.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.selvavo.pikapika.data.models.AllowedAppLocal

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface AllowedAppsDao {

    /**
     * A row that conflicts on the entity's primary key or a unique index is overwritten instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocalApp(app: AllowedAppLocal)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun batchInsertAppsToKidShell(apps: List<AllowedAppLocal>)

    @Query("DELETE FROM AllowedAppsToKidShell WHERE userId = :userId")
    fun clearAllAllowedApps(userId: String)

    @Query("DELETE FROM AllowedAppsToKidShell")
    fun removeAllApps()

    /**
     * The transaction makes delete-then-insert atomic, so Flowable observers never see the user's
     * list empty partway through. Rows in apps that carry a different userId are still inserted.
     */
    @Transaction
    fun cleanInsertAppsToKidShell(apps: List<AllowedAppLocal>, userId: String) {
        clearAllAllowedApps(userId)
        batchInsertAppsToKidShell(apps)
    }


    @Query("SELECT * FROM AllowedAppsToKidShell WHERE userId = :userId")
    fun getAllowedAppsForUser(userId: String): Flowable<List<AllowedAppLocal>>

    @Query("SELECT * FROM AllowedAppsToKidShell")
    fun getAllAllowedApps(): Flowable<List<AllowedAppLocal>>

    /**
     * Returns 0 when the app is not allowed for that user; callers treat a non-zero count as
     * allowed.
     */
    @Query("SELECT count(*) FROM AllowedAppsToKidShell WHERE userId = :userId AND appPackageName = :appPackageName")
    fun checkIfAppIsAllowed(userId: String, appPackageName: String): Single<Int>

    @Query("DELETE FROM AllowedAppsToKidShell WHERE userId = :userId AND appPackageName = :packageName")
    fun removeLocalApp(userId: String, packageName: String)

    /**
     * Parameters bind by name, so their order here differs from the query without effect; an
     * unknown user or package updates no rows.
     */
    @Query("UPDATE AllowedAppsToKidShell SET dailyTimeLimit = :newDailyTimeLimit WHERE userId = :userId AND appPackageName = :appPackageName")
    fun setAppDailyTimeLimit(
        appPackageName: String,
        userId: String,
        newDailyTimeLimit: Long
    )

}
