/*
 * Keeps per-user bookmarks, whitelisted websites and browsing history in one SQLite database, with
 * each table keyed by the pair (uid, url). onCreate builds the three tables the first time the
 * database is opened. Every public method opens writableDatabase, runs one query or write, and
 * closes it again, so calls never share an open handle. Reads use SELECT * and pick columns by
 * position, so the column order in createNewTables decides what each cursor index means.
 */
package com.selvavo.pikabrowser.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.selvavo.pikabrowser.data.Bookmark
import com.selvavo.pikabrowser.data.History
import com.selvavo.pikabrowser.data.WhitelistUrl

class BrowserDbHelper(
    context: Context
): SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase?) {
        if (db != null) {
            createNewTables(db)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (db != null && oldVersion < 1){
            db.execSQL("DROP TABLE $TABLE_BOOKMARKS")
            createNewTables(db)
        }
    }

    /**
     * Column order here fixes cursor positions. Bookmarks are uid 0, title 1, url 2, file 3.
     * Websites are uid 0, url 1, removable 2. History is uid 0, url 1, title 2, timestamp 3. The
     * composite key allows the same url under different uids, but only one row per uid and url.
     */
    private fun createNewTables(db: SQLiteDatabase){
        val createBookmarkTable = "CREATE TABLE $TABLE_BOOKMARKS(" +
                "$COLUMN_BM_UID TEXT," +
                "$COLUMN_BM_TITLE TEXT," +
                "$COLUMN_BM_URL TEXT," +
                "$COLUMN_BM_FILE TEXT," +
                "PRIMARY KEY ($COLUMN_BM_UID, $COLUMN_BM_URL))"

        val createWebsiteTable = "CREATE TABLE $TABLE_WEBSITES(" +
                "$COLUMN_WB_UID TEXT," +
                "$COLUMN_WB_URL TEXT," +
                "$COLUMN_WB_REMOVABLE INT," +
                "PRIMARY KEY ($COLUMN_WB_UID, $COLUMN_WB_URL))"

        val createHistoryTable = "CREATE TABLE $TABLE_HISTORY(" +
                "$COLUMN_HS_UID TEXT," +
                "$COLUMN_HS_URL TEXT," +
                "$COLUMN_HS_TITLE TEXT," +
                "$COLUMN_HS_TS INTEGER," +
                "PRIMARY KEY ($COLUMN_HS_UID, $COLUMN_HS_URL))"

        db.execSQL(createBookmarkTable)
        db.execSQL(createWebsiteTable)
        db.execSQL(createHistoryTable)
    }

    fun getAllBookmarks(uid: String): MutableList<Bookmark> {
        val bookmarks = mutableListOf<Bookmark>()
        val getAllBmQuery = "SELECT * FROM $TABLE_BOOKMARKS WHERE $COLUMN_BM_UID = ?"

        // Reads through writableDatabase and closes it before returning. An unknown uid yields an
        // empty list.
        val database = writableDatabase
        val cursor = database.rawQuery(getAllBmQuery, arrayOf(uid))
        if (cursor.moveToFirst()){
            do {
                // Passes the title, file and url columns, in that order, to the Bookmark
                // constructor.
                val bookmark = Bookmark(cursor.getString(1), cursor.getString(3), cursor.getString(2))
                bookmarks.add(bookmark)
            } while (cursor.moveToNext())
        }
        cursor.close()
        database.close()
        return bookmarks
    }

    fun getAllWebsites(uid: String): MutableList<WhitelistUrl> {
        val websites = mutableListOf<WhitelistUrl>()
        val getAllWbQuery = "SELECT * FROM $TABLE_WEBSITES WHERE $COLUMN_WB_UID = ?"

        val database = writableDatabase
        val cursor = database.rawQuery(getAllWbQuery, arrayOf(uid))
        if (cursor.moveToFirst()){
            do {
                val url = cursor.getString(1)
                // insertWebsite stores removable as 1 or 0. Any other value reads as false.
                val removable = cursor.getInt(2) == 1
                val website = WhitelistUrl(url, removable)
                websites.add(website)
            } while (cursor.moveToNext())
        }
        cursor.close()
        database.close()
        return websites
    }

    fun getAllHistory(uid: String): MutableList<History> {
        val historyList = mutableListOf<History>()
        // Returns the newest first, so timestamps 100, 300, 200 come back as 300, 200, 100.
        val getAllWbQuery = "SELECT * FROM $TABLE_HISTORY WHERE $COLUMN_BM_UID = ?" +
                " ORDER BY $COLUMN_HS_TS DESC"

        val database = writableDatabase
        val cursor = database.rawQuery(getAllWbQuery, arrayOf(uid))
        if (cursor.moveToFirst()){
            do {
                val title = cursor.getString(2)
                val url = cursor.getString(1)
                val timestamp = cursor.getLong(3)
                val history = History(title, url, timestamp)

                historyList.add(history)
            } while (cursor.moveToNext())
        }
        cursor.close()
        database.close()
        return historyList
    }

    fun insertHistory(history: History, uid: String){
        val database = writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COLUMN_HS_UID, uid)
        contentValues.put(COLUMN_HS_TITLE, history.title)
        contentValues.put(COLUMN_HS_URL, history.url)
        contentValues.put(COLUMN_HS_TS, history.timestamp)
        // replace overwrites the row with the same uid and url. Revisiting a page therefore
        // updates its title and timestamp instead of adding a row.
        database.replace(TABLE_HISTORY, null, contentValues)
        database.close()
    }

    fun insertWebsite(website: WhitelistUrl, uid: String){
        val database = writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COLUMN_WB_UID, uid)
        contentValues.put(COLUMN_WB_URL, website.url)
        contentValues.put(COLUMN_WB_REMOVABLE, if (website.removable) 1 else 0)
        // Re-adding a url for the same uid replaces its removable flag rather than failing.
        database.replace(TABLE_WEBSITES, null, contentValues)
        database.close()

    }

    fun removeWebsite(url: String, uid: String){
        val query = "DELETE FROM $TABLE_WEBSITES WHERE $COLUMN_WB_UID = ?" +
                " AND $COLUMN_WB_URL = ?"
        val database = writableDatabase
        // Both uid and url must match. A missing row deletes nothing and raises no error.
        database.execSQL(query, arrayOf(uid, url))
        database.close()
    }


    fun insertBookmark(bookmark: Bookmark, uid: String){
        val database = writableDatabase
        val contentValues = ContentValues()
        contentValues.put(COLUMN_BM_UID, uid)
        contentValues.put(COLUMN_BM_TITLE, bookmark.title)
        contentValues.put(COLUMN_BM_URL, bookmark.url)
        contentValues.put(COLUMN_BM_FILE, bookmark.imageUrl)
        // This is a plain insert. A second bookmark with the same uid and url violates the key,
        // and SQLiteDatabase.insert then returns -1 without adding a row.
        database.insert(TABLE_BOOKMARKS, null, contentValues)
        database.close()
    }

    fun removeBookmark(bookmark: Bookmark, uid: String){
        val query = "DELETE FROM $TABLE_BOOKMARKS WHERE $COLUMN_BM_UID = ?" +
                " AND $COLUMN_BM_URL = ?"
        val database = writableDatabase
        // Matches on uid and url only; the bookmark's title and image are ignored.
        database.execSQL(query, arrayOf(uid, bookmark.url))
        database.close()
    }

    companion object {
        private const val TABLE_BOOKMARKS = "bookmarks"
        /**
         * Every table names its owner column uid and its address column url.
         */
        private const val COLUMN_BM_UID = "uid"
        private const val COLUMN_BM_URL = "url"
        private const val COLUMN_BM_TITLE = "title"
        private const val COLUMN_BM_FILE = "file"

        private const val TABLE_WEBSITES = "websites"
        private const val COLUMN_WB_UID = "uid"
        private const val COLUMN_WB_URL = "url"
        private const val COLUMN_WB_REMOVABLE = "removable"

        private const val TABLE_HISTORY = "history"
        private const val COLUMN_HS_UID = "uid"
        private const val COLUMN_HS_URL = "url"
        private const val COLUMN_HS_TITLE = "title"
        private const val COLUMN_HS_TS = "timestamp"

        /**
         * Passed to SQLiteOpenHelper, which calls onUpgrade when an existing database has a lower
         * stored version.
         */
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "browser_db"
    }
}
