/*
 * Room database holding only the allowed-apps table, schema version 1, with no exported schema
 * file.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.selvavo.pikapika.data.models.AllowedAppLocal

@Database(entities = [AllowedAppLocal::class], exportSchema = false, version = 1)
abstract class AllowedAppsDatabase: RoomDatabase() {

    abstract fun appDao(): AllowedAppsDao

    companion object{
        @JvmStatic
        val DATABASE_NAME = "AllowedAppsDatabase"
    }

}
