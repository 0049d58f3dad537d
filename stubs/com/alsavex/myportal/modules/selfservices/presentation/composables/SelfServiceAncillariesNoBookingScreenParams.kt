// Replacement for myportal's self-service parameters.
package com.alsavex.myportal.modules.selfservices.presentation.composables

import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator

class SelfServiceAncillariesNoBookingScreenParams(
    val myPortalNavigator: MyPortalNavigator,
    val myPortalComposableResources: MyPortalComposableResources,
    val onAddBooking: (() -> Unit)?
)
