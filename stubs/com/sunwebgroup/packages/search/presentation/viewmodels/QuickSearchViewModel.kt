// Replacement for packages' quick search.
package com.sunwebgroup.packages.search.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.sunwebgroup.core.configurations.CatalogConfigurations
import com.sunwebgroup.core.configurations.CatalogConfigurationsAdapter
import com.sunwebgroup.core.configurations.UserCatalog
import com.sunwebgroup.packages.configurations.PackagesConfigurations

/** The catalog kinds the quick search offers for the user's catalog. */
class QuickSearchViewModel(userCatalog: UserCatalog, catalogConfigurations: CatalogConfigurations) : ViewModel() {
    val catalogTypes = catalogConfigurations.getCatalogTypes(userCatalog.currentPublicationCode)
}

class QuickSearchViewModelFactory(
    application: Application,
    userCatalog: UserCatalog,
    catalogConfigurations: CatalogConfigurations,
    packagesConfigurations: PackagesConfigurations,
    preselectedCatalogType: CatalogConfigurationsAdapter.CatalogType?
) : ViewModelProvider.Factory by viewModelFactory({ initializer { QuickSearchViewModel(userCatalog, catalogConfigurations) } })
