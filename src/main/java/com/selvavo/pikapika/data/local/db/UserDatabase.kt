/*
 * Room database holding only the local user table, schema version 1, with no exported schema file.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.selvavo.pikapika.data.models.User

@Database(entities = [User::class], exportSchema = false, version = 1)
abstract class UserDatabase: RoomDatabase()  {

    abstract fun userDao(): UserDao

    companion object{
        @JvmStatic
        val DATABASE_NAME = "UserDatabase"
    }

}
