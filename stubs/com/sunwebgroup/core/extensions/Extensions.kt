// Replacement for core's extensions.
package com.sunwebgroup.core.extensions

import android.content.Context
import android.content.SharedPreferences

/** The installed package's version name. */
fun Context.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/** A stored text, one record a line. */
fun SharedPreferences.lines(key: String) = getString(key, "")!!.lines().filter(String::isNotEmpty)
