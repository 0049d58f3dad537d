// Replacement for myportal's help view models; the data comes from the server stand-in.
package com.alsavex.myportal.modules.help.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alsavex.myportal.data.MyPortalServer
import com.sunwebgroup.core.extensions.lines

class FaqTopQuestionsViewModel(application: Application, contactDomain: String) : ViewModel() {
    val questions = MyPortalServer.store(application).lines("faq_$contactDomain")
}

class FaqTopQuestionsViewModelFactory(application: Application, contactDomain: String) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { FaqTopQuestionsViewModel(application, contactDomain) } })

class ContactInfoViewModel(application: Application, val bookingNumber: Long?, contactDomain: String) : ViewModel() {
    val contactInfo = MyPortalServer.store(application).lines("contact_$contactDomain")
}

class ContactInfoViewModelFactory(application: Application, bookingNumber: Long?, contactDomain: String) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { ContactInfoViewModel(application, bookingNumber, contactDomain) } })
