// Replacement for myportal's booking view models.
package com.alsavex.myportal.modules.bookings.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alsavex.myportal.data.MyPortalServer
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.sunwebgroup.core.extensions.lines

class BookingOverviewNoBookingViewModel(loginPreferences: LoginPreferences) : ViewModel() {
    val isLoggedIn = loginPreferences.isLoggedIn
}

class BookingOverviewNoBookingViewModelFactory(loginPreferences: LoginPreferences) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { BookingOverviewNoBookingViewModel(loginPreferences) } })

/** The booking's excursions from the server, each as [title, link]. */
class BookingTimelinePreviewViewModel(application: Application, val bookingNumber: Long, val publicationCode: String) : ViewModel() {
    val excursions = MyPortalServer.store(application).lines("excursions_$bookingNumber").map { it.split(";") }
}

class BookingTimelinePreviewViewModelFactory(application: Application, bookingNumber: Long, publicationCode: String) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { BookingTimelinePreviewViewModel(application, bookingNumber, publicationCode) } })
