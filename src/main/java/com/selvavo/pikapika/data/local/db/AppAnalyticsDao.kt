/*
 * Room DAO that records app usage sessions and cleans them up after upload. A session row is
 * inserted when it starts. It is closed later, either by updateAppSession, matched on user,
 * package and start time, or for all rows at once by markAllSessionsEnded. The uploaded flag is
 * set by numeric id once sessions are sent. deleteOldSessions then purges rows that are closed,
 * not in progress and uploaded. Booleans are stored as 0 or 1 integers.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selvavo.pikapika.data.models.AppSessionLocal

import io.reactivex.Single

@Dao
interface AppAnalyticsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppSession(recentApp: AppSessionLocal)

    /**
     * Closes only the row whose sessionActive equals the passed flag, setting it to 0 and stamping
     * endTime; passing false matches only rows that are already closed.
     */
    @Query("UPDATE AppSessions SET sessionActive = 0, sessionEnd = :endTime WHERE userId = :userId AND appPackageName = :packageName AND sessionStart = :startTime AND sessionActive = :sessionActive")
    fun updateAppSession(userId: String, packageName: String, startTime: Long, sessionActive: Boolean, endTime: Long)


    /**
     * Leaves sessionEnd unchanged, so rows closed this way keep whatever end time they already
     * had.
     */
    @Query("UPDATE AppSessions SET sessionActive = 0 WHERE sessionActive = 1")
    fun markAllSessionsEnded()

    /**
     * The uploaded flag defaults to true; for example, maxEndTime = 1000 deletes a closed,
     * uploaded row that ended at 1000 but keeps one that ended at 1001.
     */
    @Query("DELETE FROM AppSessions WHERE sessionActive = 0 AND inProgress = 0 AND sessionEnd <= :maxEndTime AND uploaded = :uploaded")
    fun deleteOldSessions(uploaded :Boolean = true, maxEndTime: Long)

    @Query("SELECT * FROM AppSessions WHERE uploaded = :uploaded AND sessionActive = :sessionActive")
    fun getAllSessionsWhere(uploaded :Boolean = true, sessionActive: Boolean): Single<List<AppSessionLocal>>

    /**
     * The Single emits the number of rows updated; an empty id list matches nothing and emits 0.
     */
    @Query("Update AppSessions SET uploaded = :uploaded WHERE numericId In(:uploadedSessions)")
    fun setUploadedSessions(uploaded :Boolean = true, uploadedSessions: ArrayList<Int>) : Single<Int>

    /**
     * The bound is strict: a session ending exactly at startTime is excluded.
     */
    @Query("SELECT * FROM AppSessions WHERE inProgress = 0 AND sessionActive = 0 AND sessionEnd > :startTime AND userId = :userId AND appPackageName IN (:packageNames)")
    fun getFinishedSessionsAfterTimeForUser(startTime: Long, userId: String, packageNames: List<String>): Single<List<AppSessionLocal>>
}
