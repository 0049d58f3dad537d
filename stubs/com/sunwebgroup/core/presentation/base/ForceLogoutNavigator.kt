// Replacement for core's base navigation types.
package com.sunwebgroup.core.presentation.base

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text

interface ForceLogoutNavigator {
    fun navigateAfterForceLogout(viewContext: Context)
}

/** Plain stand-in for a library screen that no job of this app is about: shows what it was opened with. */
open class StandInActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        setContent { Column { Text(javaClass.simpleName); extras?.keySet()?.forEach { Text("$it: ${extras.get(it)}") } } }
    }
}
