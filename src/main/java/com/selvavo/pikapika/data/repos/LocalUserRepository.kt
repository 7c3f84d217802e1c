/*
 * Declares local storage of User records: writes return nothing, while reads and the bulk delete
 * hand back LiveData to observe.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import com.selvavo.pikapika.data.BaseRepository
import com.selvavo.pikapika.data.models.User

interface LocalUserRepository: BaseRepository {
    fun createNewUser(user: User)
    fun getAllUsers(): LiveData<List<User>>
    fun getUserByUserId(userId: String): LiveData<User>
    fun removeUser(user: User)
    fun removeAllUsers(): LiveData<Boolean>
}
