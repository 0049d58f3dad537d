// Replacement for core's API parameters.
package com.sunwebgroup.core.data.datasource.api

import android.content.Context
import android.os.Build
import com.sunwebgroup.core.extensions.versionName

abstract class ApiParams(val useProductionEnvironment: Boolean) {
    abstract val headerAppIdentifier: String
    abstract fun getHeaderAppVersion(context: Context): String
    abstract fun getHeaderUserAgent(context: Context): String
    abstract fun getAuthorizationClient(contactDomain: String): String
    abstract val autoSignInUrlCode: String
    abstract val scopesLogin: String
}

object UserAgentFactory {
    fun getUserAgentHeaderValue(context: Context, appIdentifier: String) =
        "$appIdentifier/${context.versionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
}
