/*
 * Writes a user's id and email into the Blueshift UserInfo instance for the context, then saves
 * it.
 */
package com.evvidor.team.integrations

import android.content.Context
import com.blueshift.model.UserInfo

object BlueshiftUser {
    @JvmStatic
    fun updateUserInfo(userId: String, email: String, context: Context) {
        val user = UserInfo.getInstance(context)
        user.retailerCustomerId = userId
        user.email = email
        // Save runs after both fields are set, so they are written together.
        user.save(context)
    }
}
