/*
 * Buffers playback and search analytics in a local SQLite database, with one table for each kind.
 * The insert methods add a row per record, the getPending methods read every row back into record
 * objects without removing any, and the clear methods delete all rows of one table. Each public
 * method opens the writable database and closes it before returning. The read methods fetch
 * columns by index rather than by name, so they depend on the column order fixed in
 * createNewTables.
 */
package com.selvavo.pikatv.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.selvavo.pikatv.data.analytics.PlaybackRecord
import com.selvavo.pikatv.data.analytics.SearchRecord

class AnalyticsDbHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        /**
         * SQLiteOpenHelper compares this with the version stored on the device; a higher value
         * here triggers onUpgrade.
         */
        private const val DATABASE_VERSION = 6
        private const val DATABASE_NAME = "tv_analytics_db"

        // Table name
        private const val TABLE_PLAYBACK = "playback"
        private const val TABLE_SEARCH = "search"

        // Column names
        private const val COLUMN_UID = "uid"
        private const val COLUMN_VIDEO_ID = "video_id"
        private const val COLUMN_VIDEO_TOTAL_TIME = "video_total_time"
        private const val COLUMN_VIDEO_PLAYED_TIME = "video_play_time"

        private const val COLUMN_PLAYLIST_TITLE = "playlist_title"
        private const val COLUMN_PLAYLIST_LANGUAGE = "playlist_language"
        private const val COLUMN_PLAYLIST_AGE_GROUP = "playlist_age_group"
        private const val COLUMN_PLAYED_TIMESTAMP = "timestamp"
        private const val COLUMN_CONTENT_TYPE = "content_type"
        private const val COLUMN_KEYWORDS = "keywords"
        private const val COLUMN_SEARCH_TYPE = "search_type"
    }

    /**
     * Called only when the database file is first created.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.let {
            createNewTables(it)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.let {
            when {
                // Any stored version below 6 loses both tables and their rows and gets fresh empty
                // ones; upgrades starting at 6 or later fall through and change nothing.
                oldVersion < 6 -> {
                    it.execSQL("DROP TABLE $TABLE_PLAYBACK")
                    it.execSQL("DROP TABLE $TABLE_SEARCH")
                    createNewTables(it)
                }
            }
        }
    }

    /**
     * Neither table has a primary key or constraint, so identical records are stored as separate
     * rows.
     */
    private fun createNewTables(db: SQLiteDatabase) {
        val createPlaybackTable =
            ("CREATE TABLE $TABLE_PLAYBACK($COLUMN_UID TEXT,$COLUMN_VIDEO_ID TEXT,$COLUMN_VIDEO_TOTAL_TIME INTEGER,$COLUMN_VIDEO_PLAYED_TIME INTEGER," +
                    "$COLUMN_PLAYLIST_TITLE TEXT,$COLUMN_PLAYLIST_LANGUAGE TEXT,$COLUMN_PLAYLIST_AGE_GROUP TEXT,$COLUMN_PLAYED_TIMESTAMP INTEGER,$COLUMN_CONTENT_TYPE TEXT" +
                    ")")
        db.execSQL(createPlaybackTable)

        val createSearchTable =
            ("CREATE TABLE $TABLE_SEARCH($COLUMN_UID TEXT,$COLUMN_KEYWORDS TEXT,$COLUMN_SEARCH_TYPE TEXT)")
        db.execSQL(createSearchTable)
    }

    fun insertPlaybackRecord(record: PlaybackRecord) {
        // Adding a new row
        val db: SQLiteDatabase = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_UID, record.uid)
        // The record's key is stored in the video id column.
        values.put(COLUMN_VIDEO_ID, record.key)
        values.put(COLUMN_VIDEO_TOTAL_TIME, record.total_time)
        values.put(COLUMN_VIDEO_PLAYED_TIME, record.played_time)

        values.put(COLUMN_PLAYLIST_TITLE, record.playlist_title)
        values.put(COLUMN_PLAYLIST_LANGUAGE, record.language)
        values.put(COLUMN_PLAYLIST_AGE_GROUP, record.age_group)
        values.put(COLUMN_PLAYED_TIMESTAMP, record.timestamp)
        values.put(COLUMN_CONTENT_TYPE, record.type)

        // ContentValues keys must match the column names from createNewTables, or the row is not
        // inserted.
        db.insert(TABLE_PLAYBACK, null, values)
        db.close()
    }

    fun insertSearchRecord(record: SearchRecord) {
        // Adding a new row
        val db: SQLiteDatabase = this.writableDatabase
        val values = ContentValues()
        values.put(COLUMN_UID, record.uid)
        values.put(COLUMN_KEYWORDS, record.keywords)
        values.put(COLUMN_SEARCH_TYPE, record.type)

        db.insert(TABLE_SEARCH, null, values)
        db.close()
    }

    fun getPendingPlaybackRecords(): ArrayList<PlaybackRecord> {
        val pendingPlaybackList: ArrayList<PlaybackRecord> = ArrayList()
        val selectQuery = "SELECT  * FROM $TABLE_PLAYBACK"

        val db = this.writableDatabase

        // A failure while reading is printed, and the rows collected up to that point are still
        // returned.
        try {
            val cursor = db.rawQuery(selectQuery, null)
            if (cursor.moveToFirst()) {
                do {
                    val uid = cursor.getString(0)
                    val videoId = cursor.getString(1)
                    // Indices follow the CREATE TABLE order: 0 uid, 1 video id, 2 total time, 3
                    // played time, 4 title, 5 language, 6 age group, 7 timestamp, 8 content type.
                    // Reordering the columns there requires changing these.
                    val contentType = cursor.getString(8)
                    val playlistTitle = cursor.getString(4)
                    val language = cursor.getString(5)
                    val ageGroup = cursor.getString(6)
                    val totalTime = cursor.getInt(2)
                    val playTime = cursor.getInt(3)
                    // The timestamp is read as a long, and the two durations as ints.
                    val timeStamp = cursor.getLong(7)

                    // Arguments follow the PlaybackRecord constructor's order, which differs from
                    // the column order; for example, content type comes third here but is column
                    // 8.
                    pendingPlaybackList.add(
                        PlaybackRecord(
                            uid,
                            videoId,
                            contentType,
                            playlistTitle,
                            language,
                            ageGroup,
                            totalTime,
                            playTime,
                            timeStamp
                        )
                    )
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        db.close()
        return pendingPlaybackList
    }

    /**
     * Unlike the playback reader, this has no try block, so a query error reaches the caller.
     */
    fun getPendingSearchRecords(): ArrayList<SearchRecord> {
        val pendingSearchList: ArrayList<SearchRecord> = ArrayList()
        val selectQuery = "SELECT * FROM $TABLE_SEARCH"

        val db = this.writableDatabase
        val cursor = db.rawQuery(selectQuery, null)
        if (cursor.moveToFirst()) {
            do {
                val uid = cursor.getString(0)
                val query = cursor.getString(1)
                val type = cursor.getString(2)
                pendingSearchList.add(SearchRecord(uid, query, type))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return pendingSearchList
    }

    fun clearPlaybackRecords() {
        val db = this.writableDatabase
        // DELETE without WHERE removes every row but keeps the table.
        db.execSQL("DELETE FROM $TABLE_PLAYBACK")
        db.close()
    }

    fun clearSearchRecords() {
        val db = this.writableDatabase
        db.execSQL("DELETE FROM $TABLE_SEARCH")
        db.close()
    }
}
