/*
 * These are the Compose bodies that SunwebMenuActivity shows in its dashboard, self-service and
 * booking tabs. Each reads what it needs from the activity it is given and turns clicks into
 * navigator calls. Removing a booking writes both the server store and the local preferences
 * before calling back, so anything the activity reads afterwards no longer holds that booking.
 */
package com.alsavex.sunweb.modules.menu.presentation.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alsavex.myportal.data.MyPortalServer
import com.alsavex.myportal.modules.bookings.domain.entities.Booking

/** The dashboard's timeline slot: the quick search, one button per catalog kind. */
@Composable
internal fun menuDashboardContent(activity: SunwebMenuActivity) = Column {
    // There is one button per catalog type, in list order. With the types "SUMMER", the button
    // reads "Search SUMMER" and passes "SUMMER" to the search. An empty list shows no buttons.
    activity.quickSearchViewModel.catalogTypes.forEach {
        Button({ activity.packagesNavigator.navigateToSearch(activity, it) }) { Text("Search $it") }
    }
}

/** The self-service tab with a booking: its timeline, with the booking's excursions to book. */
@Composable
internal fun bookingTimelineContent(booking: Booking, activity: SunwebMenuActivity) = Column {
    Text("Timeline of booking ${booking.bookingNumber}")
    Button({ activity.myPortalNavigator.navigateToBookingExcursions(activity, booking.bookingNumber, booking.publicationCode) }) {
        Text("Excursions")
    }
}

/** The booking overview, with the decorator's icons; a removed booking leaves the server and the stored bookings. */
@Composable
internal fun myBookingsContent(booking: Booking, activity: SunwebMenuActivity, onBookingRemoved: () -> Unit, navigateToSelfServiceExtras: () -> Unit) =
    with(activity.iconsDecorator) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Text("Booking ${booking.bookingNumber}")
            Row { getBookingInfoButtonLeadingIcon(); Text("Booking info") }
            // This is the only icon that is given booking data. The test finds this row's text at
            // 32dp for a flight and at 0dp for own transport.
            Row { getTravelInfoButtonLeadingIcon(booking.mainTransport); Text("Travel info") }
            Row { getDocumentsButtonLeadingIcon(); Text("Documents") }
            Row { getAccommodationButtonLeadingIcon(); Text("Accommodation") }
            Row { getDestinationButtonLeadingIcon(); Text("Destination") }
            Row { getDoctorLeadingIcon(); Text("Doctor") }
            Button({
                MyPortalServer.setBookings(activity, MyPortalServer.getBookings(activity) - booking)
                // On this List-typed var property, `-=` reads the list, drops the first equal
                // booking and writes the new list back through the setter.
                activity.myPortalPreferences.bookings -= booking
                onBookingRemoved()
            }) { Text("Remove booking") }
            Button(navigateToSelfServiceExtras) { Text("Extras") }
        }
    }
