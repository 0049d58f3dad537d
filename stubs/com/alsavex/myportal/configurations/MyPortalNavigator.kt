// Replacement for myportal's navigator; the add-booking and booking-excursions screens are plain
// stand-ins.
package com.alsavex.myportal.configurations

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.sunwebgroup.core.presentation.base.StandInActivity
import com.sunwebgroup.core.presentation.classes.ScreenToOpen

abstract class MyPortalNavigator {

    fun navigateToSplash(viewContext: Context) {
        viewContext.startActivity(Intent(viewContext, SplashActivity::class.java).setFlags(getClearTaskIntentFlags(0)))
    }

    fun navigateToMainActivity(
        viewContext: Context,
        screenToOpen: ScreenToOpen? = null,
        selectedMenuItemType: MenuActivity.MenuItemType? = null
    ) {
        viewContext.startActivity(provideMainActivityIntent(viewContext, screenToOpen, selectedMenuItemType, false))
    }

    abstract fun provideMainActivityIntent(
        viewContext: Context,
        screenToOpen: ScreenToOpen?,
        selectedMenuItemType: MenuActivity.MenuItemType?,
        afterLogin: Boolean
    ): Intent

    fun getClearTaskIntentFlags(flags: Int) = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    abstract fun navigateToNextScreenFromSplash(viewContext: Context, myPortalPreferences: MyPortalPreferences, splashScreenToOpen: ScreenToOpen?)

    abstract fun navigateToLoginFromSplash(viewContext: Context, myPortalPreferences: MyPortalPreferences, splashScreenToOpen: ScreenToOpen?)

    abstract fun navigateToResetPasswordFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        token: String,
        splashScreenToOpen: ScreenToOpen?
    )

    abstract fun navigateToMyTicketsFromSplash(viewContext: Context)

    abstract fun navigateToMainActivityFromRemoveAccountSuccess(viewContext: Context)

    fun navigateToInAppBrowser(viewContext: Context, link: String) {
        viewContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    fun navigateToBookingExcursions(viewContext: Context, bookingNumber: Long, publicationCode: String) {
        viewContext.startActivity(
            Intent(viewContext, BookingExcursionsActivity::class.java).putExtra("bookingNumber", bookingNumber)
                .putExtra("publicationCode", publicationCode)
        )
    }

    fun navigateToAddBooking(viewContext: Context) {
        viewContext.startActivity(Intent(viewContext, AddBookingActivity::class.java))
    }
}

class AddBookingActivity : StandInActivity()

class BookingExcursionsActivity : StandInActivity()
