// Replacement for core's screen-to-open.
package com.sunwebgroup.core.presentation.classes

import java.io.Serializable

data class ScreenToOpen(val screen: String, val extras: Map<String, String> = emptyMap()) : Serializable
