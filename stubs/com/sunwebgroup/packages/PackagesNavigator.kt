// Replacement for packages' navigation; its holiday search screen is a plain stand-in.
package com.sunwebgroup.packages

import android.content.Context
import android.content.Intent
import com.sunwebgroup.core.configurations.CatalogConfigurationsAdapter
import com.sunwebgroup.core.presentation.base.StandInActivity

interface PackagesNavigator {
    fun navigateToSearch(viewContext: Context, catalogType: CatalogConfigurationsAdapter.CatalogType?) {
        viewContext.startActivity(Intent(viewContext, SearchActivity::class.java).putExtra("catalogType", catalogType?.name))
    }
}

class SearchActivity : StandInActivity()
