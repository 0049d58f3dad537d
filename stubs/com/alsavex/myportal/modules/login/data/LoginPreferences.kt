// Replacement for myportal's login store. The sign-in service can't be had either: its logout is a
// stand-in that logs.
package com.alsavex.myportal.modules.login.data

import android.content.Context
import android.util.Log
import com.alsavex.myportal.common.MyPortalPreferences

class LoginPreferences(context: Context) : MyPortalPreferences(context) {
    val isLoggedIn get() = preferences.contains("loginToken")

    val pushToken: String? get() = preferences.getString("pushToken", null)
}

class LoginDataProvider(private val loginPreferences: LoginPreferences) {

    /** Unless forced, tells the sign-in service first; then clears the login, push token and bookings. */
    fun logout(forceLogout: Boolean, pushToken: String?) {
        if (!forceLogout) Log.i("SignInService", "logout, push token $pushToken")
        loginPreferences.preferences.edit().clear().commit()
    }
}
