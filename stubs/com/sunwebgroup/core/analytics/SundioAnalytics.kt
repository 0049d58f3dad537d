// Stand-in for the group's analytics service: logs each event.
package com.sunwebgroup.core.analytics

import android.util.Log

object SundioAnalytics {
    fun trackOpenAction(screen: String, title: String?, publicationCode: String, bookingNumber: Long) {
        Log.i("SundioAnalytics", "open $screen: $title, $publicationCode, $bookingNumber")
    }
}
