/*
 * Room DAO for locally stored users. Inserts overwrite on key conflict, reads are Flowables that
 * re-emit on table changes, and deletes remove either one user by its entity or all users.
 */
package com.selvavo.pikapika.data.local.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selvavo.pikapika.data.models.User

import io.reactivex.Flowable

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserToDb(user: User)

    /**
     * The Flowable does not emit while no row matches the userId.
     */
    @Query("SELECT * FROM LocalUserTable WHERE userId = :userId")
    fun getUserByUserId(userId: String): Flowable<User>

    @Query("SELECT * FROM LocalUserTable")
    fun getAllUsers(): Flowable<List<User>>

    @Query("DELETE FROM LocalUserTable")
    fun removeAllUsers()

    @Delete
    fun removeUser(user: User)

}
