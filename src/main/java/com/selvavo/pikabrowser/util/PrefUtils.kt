/*
 * Wraps one private SharedPreferences file holding the user id and a per-user flag for whether the
 * default bookmarks reached the database. The flag key is built from getUserId, so it follows
 * whatever id setUserId last stored. A null context makes setters no-ops and getters return false
 * or an empty string.
 */
package com.selvavo.pikabrowser.util

import android.content.Context

object PrefUtils {

    private const val PREF_NAME = "pikabrowser_prefs"

    fun setDefaultBookmarksAddedToDb(addedToDb: Boolean, context: Context?) {
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.edit()?.putBoolean("dba_" + getUserId(context), addedToDb)?.apply()
    }

    fun getDefaultBookmarksAddedToDb(context: Context?): Boolean {
        return context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.getBoolean("dba_" + getUserId(context), false) ?: false
    }

    fun setUserId(userId: String, context: Context?) {
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.edit()?.putString("user_id", userId)?.apply()
    }

    fun getUserId(context: Context?): String {
        return context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.getString("user_id", "").orEmpty()
    }
}
