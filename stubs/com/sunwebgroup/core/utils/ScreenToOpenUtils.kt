// Replacement for core's screen-to-open helpers.
package com.sunwebgroup.core.utils

import android.content.Intent
import com.sunwebgroup.core.presentation.classes.ScreenToOpen

object ScreenToOpenUtils {
    private const val EXTRA_SCREEN_TO_OPEN = "EXTRA_SCREEN_TO_OPEN"

    fun putScreenToOpen(intent: Intent, screenToOpen: ScreenToOpen) {
        intent.putExtra(EXTRA_SCREEN_TO_OPEN, screenToOpen)
    }

    fun getScreenToOpen(intent: Intent) = intent.getSerializableExtra(EXTRA_SCREEN_TO_OPEN) as ScreenToOpen?
}
