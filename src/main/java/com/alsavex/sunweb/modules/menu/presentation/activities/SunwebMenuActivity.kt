/*
 * Builds the four bottom-menu tabs (dashboard, self-service, help, my bookings) for an activity
 * that extends MenuActivity, pairing each tab type with a label, an icon and a composable body.
 * Shared dependencies come from Kodein by tag or are built lazily from the application, and view
 * models are either activity-scoped through viewModels or composition-scoped through viewModel
 * with per-booking keys. provideMenuItems runs during composition, so it rebuilds its callbacks
 * and dashboard params on each call, and it picks no-booking screens or booking-specific content
 * depending on whether a booking is passed. getCallingIntent hands intent creation to the base
 * class with this class as the target.
 */
package com.alsavex.sunweb.modules.menu.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.modules.bookings.configurations.BookingsConfigurations
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.bookings.presentation.composables.BookingOverviewNoBookingScreenParams
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingOverviewNoBookingViewModelFactory
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModel
import com.alsavex.myportal.modules.bookings.presentation.viewmodels.BookingTimelinePreviewViewModelFactory
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.ContactInfoViewModelFactory
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModel
import com.alsavex.myportal.modules.help.presentation.viewmodels.FaqTopQuestionsViewModelFactory
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.menu.configurations.MenuConfigurations
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.modules.menu.presentation.composables.MenuBookingOverviewNoBookingScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuDashboardScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuDashboardScreenParams
import com.alsavex.myportal.modules.menu.presentation.composables.MenuHelpScreen
import com.alsavex.myportal.modules.menu.presentation.composables.MenuSelfServiceAncillariesNoBookingScreen
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.DashboardViewModelFactory
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModel
import com.alsavex.myportal.modules.menu.presentation.viewmodels.MenuHelpViewModelFactory
import com.alsavex.myportal.modules.selfservices.presentation.composables.SelfServiceAncillariesNoBookingScreenParams
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModel
import com.alsavex.myportal.modules.selfservices.presentation.viewmodels.SelfServiceAncillariesNoBookingViewModelFactory
import com.alsavex.sunweb.R
import com.alsavex.sunweb.icons.sunwebBottomMenuIcon
import com.sunwebgroup.bento.theme.BentoTheme
import com.sunwebgroup.core.analytics.SundioAnalytics
import com.sunwebgroup.core.configurations.CatalogConfigurations
import com.sunwebgroup.core.configurations.CatalogConfigurationsAdapter
import com.sunwebgroup.core.presentation.classes.ScreenToOpen
import com.sunwebgroup.packages.PackagesNavigator
import com.sunwebgroup.packages.common.composables.PackagesComposableResources
import com.sunwebgroup.packages.configurations.PackagesConfigurations
import com.sunwebgroup.packages.search.presentation.viewmodels.QuickSearchViewModel
import com.sunwebgroup.packages.search.presentation.viewmodels.QuickSearchViewModelFactory
import org.kodein.di.instance

/**
 * Overrides only provideMenuItems, so navigation, reload and restart behaviour come from
 * MenuActivity.
 */
class SunwebMenuActivity : MenuActivity() {

    /**
     * A Kodein property delegate resolves its binding on first read, so a tag with no binding only
     * fails when the property is first used.
     */
    internal val myPortalComposableResources: MyPortalComposableResources by instance("DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES")

    internal val packagesComposableResources: PackagesComposableResources by instance("DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES")

    internal val iconsDecorator: BookingOverviewIconsDecorator by instance("DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR")

    /**
     * Built on first access from the application instead of injected like the neighbouring fields,
     * and kept for the activity's lifetime.
     */
    internal val bookingsConfigurations: BookingsConfigurations by lazy { BookingsConfigurations(application) }

    internal val catalogConfigurations: CatalogConfigurations by lazy { CatalogConfigurations(application) }

    internal val packagesConfigurations: PackagesConfigurations by instance("DI_PACKAGES_MODULE_CONFIGURATIONS")

    internal val packagesNavigator: PackagesNavigator by instance("DI_PACKAGES_MODULE_NAVIGATOR")

    /**
     * viewModels scopes the instance to the activity, so it survives configuration changes and
     * recompositions; the factory lambda runs only when the store has no instance yet.
     */
    private val dashboardViewModel by viewModels<DashboardViewModel> {
        DashboardViewModelFactory(application, myPortalPreferences, userCatalog)
    }

    internal val quickSearchViewModel by viewModels<QuickSearchViewModel> {
        // Internal rather than private, unlike the other view models here, so code elsewhere in
        // the module can read it.
        QuickSearchViewModelFactory(application, userCatalog, catalogConfigurations, packagesConfigurations, null)
    }

    private val bookingOverviewNoBookingViewModel by viewModels<BookingOverviewNoBookingViewModel> {
        // The factory requires LoginPreferences, so the preferences supplied by the base class
        // must be that type at runtime, or the cast throws when the view model is first created.
        BookingOverviewNoBookingViewModelFactory(myPortalPreferences as LoginPreferences)
    }

    private val selfServiceAncillariesNoBookingViewModel by viewModels<SelfServiceAncillariesNoBookingViewModel> {
        SelfServiceAncillariesNoBookingViewModelFactory(myPortalPreferences as LoginPreferences)
    }

    private val faqTopQuestionsViewModel by viewModels<FaqTopQuestionsViewModel> {
        // Activity-scoped and shared by the help tab whatever booking is shown; only the
        // contact-info view model below varies per booking.
        FaqTopQuestionsViewModelFactory(application, userCatalog.currentContactDomain)
    }

    /**
     * Runs as part of composition, so everything in the body, including the dashboard reload and
     * the lambda creation, happens again on every recomposition.
     */
    @Composable
    override fun provideMenuItems(open: ScreenToOpen?, booking: Booking?, navigateToBottomPage: (pageNumber: Int) -> Unit): List<MenuItem> {
        // Not wrapped in an effect, so a background reload is started on every recomposition, not
        // only on first display.
        dashboardViewModel.reloadInBackground()

        val navigateToSearchHolidays = { catalogType: CatalogConfigurationsAdapter.CatalogType? ->
            packagesNavigator.navigateToSearch(this, catalogType)
        }

        // A country change restarts the whole menu, while a removed booking (below) only reloads
        // it; both are base-class hooks.
        val onCountryChanged = {
            restartMenu()
        }

        val onBookingRemoved = {
            reloadMenu()
        }

        // Given an explicit function type so it can serve as the remember key when building the
        // dashboard params.
        val onBookingSelectedChanged: (Long) -> Unit = { selectedBookingChanged(it) }

        // Switches the menu to the self-service tab; it is also passed to the my-bookings content.
        val navigateToSelfServiceExtras = { navigateToMenuItem(MenuItemType.SELF_SERVICE) }

        val navigateToInAppBrowser: (link: String) -> Unit = { link ->
            myPortalNavigator.navigateToInAppBrowser(this, link)
        }

        val navigateToAllExcursions: ((bookingNumber: Long, publicationCode: String) -> Unit) = { bookingNumber, publicationCode ->
            myPortalNavigator.navigateToBookingExcursions(this, bookingNumber, publicationCode)
        }

        // Records an analytics open event with the title (which may be null), publication code and
        // booking number before opening the link in the in-app browser.
        val navigateToExcursionDetail: ((bookingNumber: Long, publicationCode: String, link: String, title: String?) -> Unit) =
            { bookingNumber, publicationCode, link, title ->
                SundioAnalytics.trackOpenAction("ExcursionDetail", title, publicationCode, bookingNumber)
                myPortalNavigator.navigateToInAppBrowser(this, link)
            }

        val navigateToAddBooking: (() -> Unit) = { myPortalNavigator.navigateToAddBooking(this) }

        // The booking-selection callback is wrapped in remember keyed on onBookingSelectedChanged,
        // so the wrapper is rebuilt only when that key instance differs from the previous
        // composition.
        val dashboardParams = MenuDashboardScreenParams(
            navigator = myPortalNavigator,
            locale = userCatalog.currentLocale,
            publicationCode = userCatalog.currentPublicationCode,
            catalogConfig = catalogConfigurations,
            context = application,
            configuration = MenuConfigurations(application),
            bookingTimelinePreviewViewModel = booking?.let {
                // The key joins the class's canonical name with the booking number, e.g. the name
                // followed by 12345, so each booking gets its own timeline preview view model;
                // with no booking none is created and the param is null.
                viewModel<BookingTimelinePreviewViewModel>(
                    key = BookingTimelinePreviewViewModel::class.java.canonicalName + it.bookingNumber,
                    factory = BookingTimelinePreviewViewModelFactory(application, it.bookingNumber, it.publicationCode)
                )
            },
            navigateToSearchHolidays = navigateToSearchHolidays,
            navigateToInAppBrowser = navigateToInAppBrowser,
            navigateToSelfServiceExtras = navigateToSelfServiceExtras,
            onBookingSelectedChanged = remember(onBookingSelectedChanged) {
                { bookingNumber: Long -> onBookingSelectedChanged(bookingNumber) }
            },
            onCountryChanged = onCountryChanged,
            navigateToExcursionDetail = navigateToExcursionDetail,
            navigateToAllExcursions = navigateToAllExcursions,
            navigateToAddBooking = navigateToAddBooking
        )

        // Insertion order sets tab order: dashboard, self-service, help, my bookings.
        val items = mutableListOf<MenuItem>()

        items.add(MenuItem(MenuItemType.DASHBOARD, getString(R.string.menu_item_dashboard), sunwebBottomMenuIcon) {
            // The myTimeline slot fills the dashboard's timeline area with menuDashboardContent
            // for this activity.
            MenuDashboardScreen(
                viewModel = dashboardViewModel,
                params = dashboardParams,
                myTimeline = { menuDashboardContent(this@SunwebMenuActivity) }
            )
        })

        // Without a booking the self-service tab shows the no-booking ancillaries screen; its
        // params take the navigator, composable resources and a null third argument.
        if (booking == null) {
            items.add(MenuItem(MenuItemType.SELF_SERVICE, stringResource(R.string.menu_item_selfservice), BentoTheme.materialIcon.plusSquare) {
                MenuSelfServiceAncillariesNoBookingScreen(
                    viewModel = selfServiceAncillariesNoBookingViewModel,
                    params = SelfServiceAncillariesNoBookingScreenParams(
                        myPortalNavigator,
                        myPortalComposableResources,
                        null
                    )
                )
            })
        } else {
            // Same type, label and icon as the no-booking branch, so the tab keeps its position
            // and only its body changes to the booking timeline.
            items.add(MenuItem(MenuItemType.SELF_SERVICE, stringResource(R.string.menu_item_selfservice), BentoTheme.materialIcon.plusSquare) {
                bookingTimelineContent(booking, this@SunwebMenuActivity)
            })
        }

        items.add(MenuItem(MenuItemType.HELP, stringResource(R.string.menu_item_help), BentoTheme.materialIcon.chatBubble) {
            // Both help view models are keyed by booking number; with no booking, string
            // concatenation appends "null", so all no-booking compositions share one instance per
            // key.
            MenuHelpScreen(
                myPortalNavigator,
                viewModel(
                    key = MenuHelpViewModel::class.java.canonicalName + booking?.bookingNumber,
                    factory = MenuHelpViewModelFactory(
                        faqTopQuestionsViewModel = faqTopQuestionsViewModel,
                        contactInfoViewModel = viewModel(
                            key = ContactInfoViewModel::class.java.canonicalName + booking?.bookingNumber,
                            factory = ContactInfoViewModelFactory(application, booking?.bookingNumber, userCatalog.currentContactDomain)
                        )
                    )
                )
            )
        })

        // Mirrors the self-service choice: the no-booking overview screen when there is no
        // booking, booking content otherwise.
        if (booking == null) {
            items.add(MenuItem(MenuItemType.MY_BOOKING, stringResource(R.string.menu_item_my_bookings), BentoTheme.materialIcon.suitcase) {
                MenuBookingOverviewNoBookingScreen(
                    viewModel = bookingOverviewNoBookingViewModel,
                    params = BookingOverviewNoBookingScreenParams(myPortalNavigator, myPortalComposableResources, null)
                )
            })
        } else {
            // Gets onBookingRemoved so deleting a booking reloads the menu, and the self-service
            // navigation so its content can switch tabs.
            items.add(MenuItem(MenuItemType.MY_BOOKING, getString(R.string.menu_item_my_bookings), BentoTheme.materialIcon.suitcase) {
                myBookingsContent(booking, this@SunwebMenuActivity, onBookingRemoved, navigateToSelfServiceExtras)
            })
        }

        // toList returns a new read-only list, so the caller cannot change the builder list.
        return items.toList()
    }

    companion object {

        /**
         * afterLogin must always be given, while the preselected tab defaults to null; the
         * base-class helper builds the intent aimed at this activity.
         */
        fun getCallingIntent(context: Context, selectedMenuItemType: MenuItemType? = null, afterLogin: Boolean): Intent {
            return provideMenuActivityIntent(context, SunwebMenuActivity::class.java, selectedMenuItemType, afterLogin)
        }

    }
}
