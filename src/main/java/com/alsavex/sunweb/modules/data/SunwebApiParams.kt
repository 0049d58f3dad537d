/*
 * Supplies the Sunweb Android app's settings for the shared API layer. The app identifier constant
 * feeds both the app-identifier header and the user-agent builder, and the version header comes
 * from the installed package via the context. Each contact domain maps to its own fixed client
 * string. The login scope string takes the My Portal required scopes minus "gw_tick", unions them
 * with the Payments scopes so that duplicates collapse, and joins them with single spaces.
 */
package com.alsavex.sunweb.modules.data

import android.content.Context
import com.alsavex.myportal.constants.MyPortalConstants
import com.sunwebgroup.core.data.datasource.api.ApiParams
import com.sunwebgroup.core.data.datasource.api.UserAgentFactory
import com.sunwebgroup.core.extensions.versionName
import com.sunwebgroup.payments.constants.PaymentsConstants

class SunwebApiParams(useProductionEnvironment: Boolean) : ApiParams(useProductionEnvironment) {

    override val headerAppIdentifier: String
        get() = APP_PLATFORM_IDENTIFIER

    override fun getHeaderAppVersion(context: Context): String {
        return context.versionName()
    }

    override fun getHeaderUserAgent(context: Context): String {
        return UserAgentFactory.getUserAgentHeaderValue(context, APP_PLATFORM_IDENTIFIER)
    }

    /**
     * Only the listed contact domains have a client string, and SWBEFR and SWBENL share the same
     * one. Any other domain, APP_CONTACT_DOMAIN included, falls through to the else branch.
     */
    override fun getAuthorizationClient(contactDomain: String): String {
        return when (contactDomain) {
            "SWBEFR", "SWBENL" -> "QXBwX1N1bndlYl9CRTpYMFJQWjZ6TWkxemhQNk9jSi8xbw=="
            "SWDE" -> "QXBwX1N1bndlYl9ERTpxUzZmQkc2a1dTVENRU0dqaXdkRjNaajREWDNIR08="
            "SWDK" -> "QXBwX1N1bndlYl9ESzpuQm45dVd3UnBzRlNzNkhDd3hzcg=="
            "SWFR" -> "QXBwX1N1bndlYl9GUjpFNG91bGVNWkJjZGVkOURNY3FMaA=="
            "SWNL" -> "QXBwX1N1bndlYl9OTDpQcWJNVFM2REVyM3dWU0tFOXNyZw=="
            "SWSE" -> "QXBwX1N1bndlYl9TRTohOWhBY0BwMCZBRldxQTM3Zng0Kg=="
            "SWUK" -> "QXBwX1N1bndlYl9VSzo4M3hxVUtmeTdzNlQqaiYqI2o1bA=="
            else -> ""
        }
    }

    /**
     * A fixed value that is returned unchanged on every read.
     */
    override val autoSignInUrlCode: String
        get() = "Yp-YxqSjYOysZXb8cmTBNXxHQ2Nykk93Mn4ZjhihegZBAzFutoO10w=="

    //The My Portal scopes (without "gw_tick") and the Payments scopes are all requested at login
    override val scopesLogin: String
        get() = (MyPortalConstants.MY_PORTAL_REQUIRED_SCOPES.minus("gw_tick")
                .union(PaymentsConstants.PAYMENTS_REQUIRED_SCOPES)).joinToString(separator = " ")

    companion object {
        // Kept private so that the identifier header and the user-agent value always use the same
        // text.
        private const val APP_PLATFORM_IDENTIFIER = "Sunweb-Android"

        // Public so that code outside this class can name the app's own contact domain. It has no
        // case in getAuthorizationClient.
        const val APP_CONTACT_DOMAIN = "APPSW"
    }
}
