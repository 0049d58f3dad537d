// Replacement for myportal's menu screens: plain columns, one button a callback.
package com.alsavex.myportal.modules.menu.presentation.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewNoBookingScreenParams
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesNoBookingScreenParams
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModel
import com.sunwebgroup.core.configurations.CatalogConfigurations
import com.sunwebgroup.core.configurations.CatalogConfigurationsAdapter
import com.sunwebgroup.core.configurations.UserCatalog

class MenuDashboardScreenParams(
    val navigator: MyPortalNavigator,
    val locale: String,
    val publicationCode: String,
    val catalogConfig: CatalogConfigurations,
    val context: Context,
    val configuration: MenuConfigurations,
    val bookingTimelinePreviewViewModel: BookingTimelinePreviewViewModel?,
    val navigateToSearchHolidays: (CatalogConfigurationsAdapter.CatalogType?) -> Unit,
    val navigateToInAppBrowser: (String) -> Unit,
    val navigateToSelfServiceExtras: () -> Unit,
    val onBookingSelectedChanged: (Long) -> Unit,
    val onCountryChanged: () -> Unit,
    val navigateToExcursionDetail: (Long, String, String, String?) -> Unit,
    val navigateToAllExcursions: (Long, String) -> Unit,
    val navigateToAddBooking: () -> Unit
)

@Composable
fun MenuDashboardScreen(viewModel: DashboardViewModel, params: MenuDashboardScreenParams, myTimeline: @Composable () -> Unit) = with(params) {
    val bookings by viewModel.bookings.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text("Catalog $publicationCode ($locale)")
        bookings.forEach { Button({ onBookingSelectedChanged(it.bookingNumber) }) { Text("Booking ${it.bookingNumber}") } }
        catalogConfig.catalogs.forEach {
            Button({ UserCatalog(context).change(it); onCountryChanged() }) { Text("Country ${it.publicationCode}") }
        }
        Button({ navigateToSearchHolidays(null) }) { Text("Search holidays") }
        configuration.getDashboardLink(publicationCode)?.let { Button({ navigateToInAppBrowser(it) }) { Text("Inspiration") } }
        Button(navigateToSelfServiceExtras) { Text("Book extras") }
        bookingTimelinePreviewViewModel?.run {
            excursions.forEach { (title, link) ->
                Button({ navigateToExcursionDetail(bookingNumber, publicationCode, link, title) }) { Text(title) }
            }
            Button({ navigateToAllExcursions(bookingNumber, publicationCode) }) { Text("All excursions") }
        }
        Button(navigateToAddBooking) { Text("Add booking") }
        myTimeline()
    }
}

@Composable
fun MenuHelpScreen(navigator: MyPortalNavigator, viewModel: MenuHelpViewModel) = Column {
    viewModel.faqTopQuestionsViewModel.questions.forEach { Text(it) }
    viewModel.contactInfoViewModel.contactInfo.forEach { Text(it) }
    viewModel.contactInfoViewModel.bookingNumber?.let { Text("Booking $it") }
}

@Composable
fun MenuBookingOverviewNoBookingScreen(viewModel: BookingOverviewNoBookingViewModel, params: BookingOverviewNoBookingScreenParams) =
    NoBookingScreen("No booking yet", viewModel.isLoggedIn, params.myPortalNavigator, params.myPortalComposableResources, params.onAddBooking)

@Composable
fun MenuSelfServiceAncillariesNoBookingScreen(viewModel: SelfServiceAncillariesNoBookingViewModel, params: SelfServiceAncillariesNoBookingScreenParams) =
    NoBookingScreen("Extras need a booking", viewModel.isLoggedIn, params.myPortalNavigator, params.myPortalComposableResources, params.onAddBooking)

@Composable
private fun NoBookingScreen(
    text: String,
    isLoggedIn: Boolean,
    navigator: MyPortalNavigator,
    resources: MyPortalComposableResources,
    onAddBooking: (() -> Unit)?
) = Column {
    val context = LocalContext.current
    Image(resources.ImageEmptyStateScreen(), "No booking")
    Text(if (isLoggedIn) text else "$text: log in to see yours")
    Button({ onAddBooking?.invoke() ?: navigator.navigateToAddBooking(context) }) { Text("Add booking") }
}
