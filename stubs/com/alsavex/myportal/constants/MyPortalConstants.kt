// Replacement for myportal's constants.
package com.alsavex.myportal.constants

object MyPortalConstants {
    val MY_PORTAL_REQUIRED_SCOPES = setOf("openid", "offline_access", "gw_book", "gw_tick")
}
