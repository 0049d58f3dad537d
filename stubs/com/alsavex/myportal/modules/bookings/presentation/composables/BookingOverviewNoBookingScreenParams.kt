// Replacement for myportal's booking-overview parameters.
package com.alsavex.myportal.modules.bookings.presentation.composables

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator

class BookingOverviewNoBookingScreenParams(
    val myPortalNavigator: MyPortalNavigator,
    val myPortalComposableResources: MyPortalComposableResources,
    val onAddBooking: (() -> Unit)?
)
