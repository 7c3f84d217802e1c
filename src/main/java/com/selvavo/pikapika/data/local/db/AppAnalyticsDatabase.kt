/*
 * Room database for the AppSessions table, now at schema version 2. The companion exposes the file
 * name and the step from version 1 to 2. That step only takes effect when it is passed to the Room
 * builder's addMigrations.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.selvavo.pikapika.data.models.AppSessionLocal

@Database(entities = [AppSessionLocal::class], exportSchema = false, version = 2)
abstract class AppAnalyticsDatabase: RoomDatabase() {

    abstract fun analyticsDao(): AppAnalyticsDao

    companion object{
        @JvmStatic
        val DATABASE_NAME = "AppAnalyticsDatabase"

        /**
         * The column is NOT NULL, so it needs a default; every row from version 1 becomes an
         * inactive session (0).
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AppSessions ADD COLUMN sessionActive INTEGER NOT NULL default 0")
            }
        }
    }
}
