/*
 * Draws the leading icons for the booking overview buttons in the Bento theme style. Every
 * function composes one Material3 Icon at the theme's large icon size and primary icon tint, with
 * a null content description so the icon is treated as decorative. The travel function picks its
 * icon from the booking's main transport and emits nothing when no icon matches it. Callers invoke
 * these from composable scope, and each call adds the icon to the current composition rather than
 * returning it.
 */
package com.alsavex.sunweb.modules.bookings.presentation.decorators

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.sunwebgroup.bento.theme.BentoTheme

class SunwebBookingOverviewIconsDecorator : BookingOverviewIconsDecorator {

    @Composable
    override fun getBookingInfoButtonLeadingIcon() =
        Icon(
            BentoTheme.materialIcon.checklistInfo,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )

    @Composable
    override fun getTravelInfoButtonLeadingIcon(mainTransport: Booking.Transport) {
        // The when has no else branch, so it must cover every Transport value; adding a new value
        // stops this from compiling until a branch is added.
        val icon: ImageVector? = when (mainTransport) {
            Booking.Transport.FLIGHT -> BentoTheme.materialIcon.airplane
            Booking.Transport.BUS -> BentoTheme.materialIcon.busFront
            // Own transport has no icon, so that button gets no leading icon at all.
            Booking.Transport.OWN_TRANSPORT -> null
        }
        // A null icon skips the Icon call entirely, so no large-sized empty space is reserved.
        icon?.let {
            Icon(
                it,
                contentDescription = null,
                modifier = Modifier.size(BentoTheme.foundationIconSize.large),
                tint = BentoTheme.materialColor.iconPrimary,
            )
        }
    }

    @Composable
    override fun getDocumentsButtonLeadingIcon() =
        Icon(
            BentoTheme.materialIcon.document,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )

    @Composable
    override fun getAccommodationButtonLeadingIcon() =
        Icon(
            BentoTheme.materialIcon.building,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )

    @Composable
    override fun getDestinationButtonLeadingIcon() =
        Icon(
            BentoTheme.materialIcon.map,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )

    @Composable
    override fun getDoctorLeadingIcon() =
        Icon(
            BentoTheme.materialIcon.stethoscope,
            contentDescription = null,
            modifier = Modifier.size(BentoTheme.foundationIconSize.large),
            tint = BentoTheme.materialColor.iconPrimary,
        )
}
