// Replacement for myportal's booking-overview icons.
package com.alsavex.myportal.modules.bookings.presentation.decorators

import androidx.compose.runtime.Composable
import com.alsavex.myportal.modules.bookings.domain.entities.Booking

interface BookingOverviewIconsDecorator {
    @Composable
    fun getBookingInfoButtonLeadingIcon()

    @Composable
    fun getTravelInfoButtonLeadingIcon(mainTransport: Booking.Transport)

    @Composable
    fun getDocumentsButtonLeadingIcon()

    @Composable
    fun getAccommodationButtonLeadingIcon()

    @Composable
    fun getDestinationButtonLeadingIcon()

    @Composable
    fun getDoctorLeadingIcon()
}
