// Replacement for core's logger: writes to Android's log.
package com.sunwebgroup.core.log

import android.util.Log

object SundioLog {
    fun e(tag: String, message: String, report: Boolean = false) {
        Log.e(tag, message)
    }
}
