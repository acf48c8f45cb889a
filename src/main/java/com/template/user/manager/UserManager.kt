/*
 * Keeps the logged-in user in memory and only its id in private preferences, so restore can reload
 * the user from the database at start. login reuses the row for a known phone number or saves a
 * new one, and logout clears both.
 */
package com.template.user.manager

import android.content.Context
import com.template.common.data.db.User
import com.template.common.manager.DBDataManager

object UserManager {

    private const val KEY_USER_ID = "userId"

    var mUser: User? = null

    private fun preferences(context: Context) = context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun restore(context: Context) {
        mUser = DBDataManager.getUserDataById(preferences(context).getLong(KEY_USER_ID, -1))
    }

    fun login(context: Context, phoneNumber: String) {
        val user = DBDataManager.getUserDataByPhoneNumber(phoneNumber)
                ?: User(null, phoneNumber).also { DBDataManager.updateUser(it) }
        mUser = user
        preferences(context).edit().putLong(KEY_USER_ID, user.id).apply()
    }

    fun logout(context: Context) {
        mUser = null
        preferences(context).edit().remove(KEY_USER_ID).apply()
    }
}
