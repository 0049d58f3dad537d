// Replacement for myportal's menu view models.
package com.alsavex.myportal.modules.menu.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.data.MyPortalServer
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModel
import com.sunwebgroup.core.configurations.UserCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(private val application: Application, private val myPortalPreferences: MyPortalPreferences) : ViewModel() {
    val bookings = MutableStateFlow(myPortalPreferences.bookings)

    /** Reloads the user's bookings from the server off the main thread and stores them. */
    fun reloadInBackground() {
        viewModelScope.launch(Dispatchers.IO) {
            bookings.value = MyPortalServer.getBookings(application)
            myPortalPreferences.bookings = bookings.value
        }
    }
}

class DashboardViewModelFactory(application: Application, myPortalPreferences: MyPortalPreferences, userCatalog: UserCatalog) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { DashboardViewModel(application, myPortalPreferences) } })

class MenuHelpViewModel(val faqTopQuestionsViewModel: FaqTopQuestionsViewModel, val contactInfoViewModel: ContactInfoViewModel) : ViewModel()

class MenuHelpViewModelFactory(faqTopQuestionsViewModel: FaqTopQuestionsViewModel, contactInfoViewModel: ContactInfoViewModel) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { MenuHelpViewModel(faqTopQuestionsViewModel, contactInfoViewModel) } })
