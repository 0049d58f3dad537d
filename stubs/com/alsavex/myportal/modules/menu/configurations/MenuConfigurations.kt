// Replacement for myportal's menu settings: read from the remote-configuration stand-in.
package com.alsavex.myportal.modules.menu.configurations

import android.content.Context
import com.sunwebgroup.core.configurations.RemoteConfigurations

class MenuConfigurations(private val context: Context) {
    /** The dashboard's in-app browser link for a publication, if one is stored. */
    fun getDashboardLink(publicationCode: String) = RemoteConfigurations.store(context).getString("dashboard_link_$publicationCode", null)
}
