// Replacement for myportal's self-service view model.
package com.alsavex.myportal.modules.selfservices.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.alsavex.myportal.modules.login.data.LoginPreferences

class SelfServiceAncillariesNoBookingViewModel(loginPreferences: LoginPreferences) : ViewModel() {
    val isLoggedIn = loginPreferences.isLoggedIn
}

class SelfServiceAncillariesNoBookingViewModelFactory(loginPreferences: LoginPreferences) :
    ViewModelProvider.Factory by viewModelFactory({ initializer { SelfServiceAncillariesNoBookingViewModel(loginPreferences) } })
