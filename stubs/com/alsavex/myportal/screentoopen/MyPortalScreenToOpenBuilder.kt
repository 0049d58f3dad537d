// Replacement for myportal's screen-to-open builder.
package com.alsavex.myportal.screentoopen

import com.sunwebgroup.core.presentation.classes.ScreenToOpen

class MyPortalScreenToOpenBuilder(private val screen: String) {
    private val extras = HashMap<String, String>()

    fun putExtraToken(token: String) = apply { extras["token"] = token }

    fun build() = ScreenToOpen(screen, extras)
}
