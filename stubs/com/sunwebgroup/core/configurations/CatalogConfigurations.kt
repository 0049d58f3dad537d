// Replacement for core's catalog settings.
package com.sunwebgroup.core.configurations

import android.content.Context
import android.content.SharedPreferences
import com.sunwebgroup.core.extensions.lines

/** Stand-in for the remote-configuration service: settings on the device that a run or a test fills. */
object RemoteConfigurations {
    fun store(context: Context): SharedPreferences = context.getSharedPreferences("remote_configurations", Context.MODE_PRIVATE)
}

data class Catalog(val publicationCode: String, val contactDomain: String, val locale: String)

class CatalogConfigurations(private val context: Context) {

    /** The catalogs the country chooser offers, "publicationCode;contactDomain;locale" a line. */
    val catalogs get() = RemoteConfigurations.store(context).lines("catalogs").map { it.split(";").let { (p, d, l) -> Catalog(p, d, l) } }

    /** The catalog kinds the quick search offers for a publication. */
    fun getCatalogTypes(publicationCode: String) =
        RemoteConfigurations.store(context).lines("catalog_types_$publicationCode").map(CatalogConfigurationsAdapter.CatalogType::valueOf)
}

object CatalogConfigurationsAdapter {
    enum class CatalogType { SUMMER, WINTER }
}

/** The catalog the user chose, stored on the device. */
class UserCatalog(context: Context) {
    private val preferences = context.getSharedPreferences("user_catalog", Context.MODE_PRIVATE)

    val currentPublicationCode get() = preferences.getString("publicationCode", "")!!

    val currentContactDomain get() = preferences.getString("contactDomain", "")!!

    val currentLocale get() = preferences.getString("locale", "")!!

    fun change(catalog: Catalog) {
        preferences.edit().putString("publicationCode", catalog.publicationCode)
            .putString("contactDomain", catalog.contactDomain).putString("locale", catalog.locale).commit()
    }
}
