/*
 * Routes this brand's screen transitions by extending the shared portal navigator and also serving
 * the force-logout, packages and payments navigation contracts. provideMainActivityIntent builds
 * the menu intent, with an optional ScreenToOpen and a selected menu tab. The splash routes to
 * login and password reset open no screens of their own. They open the menu activity with a login
 * or reset target screen attached.
 */
package com.alsavex.sunweb

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity
import com.alsavex.myportal.screentoopen.MyPortalScreenToOpenBuilder
import com.alsavex.sunweb.modules.menu.presentation.activities.SunwebMenuActivity
import com.sunwebgroup.core.log.SundioLog
import com.sunwebgroup.core.presentation.base.ForceLogoutNavigator
import com.sunwebgroup.core.presentation.classes.ScreenToOpen
import com.sunwebgroup.core.utils.ScreenToOpenUtils
import com.sunwebgroup.packages.PackagesNavigator
import com.sunwebgroup.payments.PaymentsNavigator

class SunwebNavigator :
    MyPortalNavigator(),
    ForceLogoutNavigator,
    PackagesNavigator,
    PaymentsNavigator {

    override fun navigateAfterForceLogout(viewContext: Context) {
        // A forced logout sends the user back through the splash flow.
        navigateToSplash(viewContext)
    }

    override fun provideMainActivityIntent(
        viewContext: Context,
        screenToOpen: ScreenToOpen?,
        selectedMenuItemType: MenuActivity.MenuItemType?,
        afterLogin: Boolean
    ): Intent {
        return SunwebMenuActivity.getCallingIntent(viewContext, selectedMenuItemType, afterLogin).apply {
            // The target screen is attached only when one is given; with null, no screen extra is
            // added.
            if (screenToOpen != null) ScreenToOpenUtils.putScreenToOpen(this, screenToOpen)
            // The flags come from getClearTaskIntentFlags, applied to the flags that
            // getCallingIntent already set.
            flags = getClearTaskIntentFlags(flags)
        }
    }

    override fun navigateToNextScreenFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        splashScreenToOpen: ScreenToOpen?
    ) {
        // Preferences are not consulted here; the splash target passes straight through with no
        // menu tab chosen.
        navigateToMainActivity(viewContext, splashScreenToOpen, null)
    }

    override fun navigateToLoginFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        splashScreenToOpen: ScreenToOpen?
    ) {
        // The splash target is dropped: login opens as a target screen inside the menu activity,
        // with the MY_BOOKING tab selected.
        navigateToMainActivity(
            viewContext,
            MyPortalScreenToOpenBuilder("SCREEN_LOGIN").build(),
            MenuActivity.MenuItemType.MY_BOOKING
        )
    }

    override fun navigateToResetPasswordFromSplash(
        viewContext: Context,
        myPortalPreferences: MyPortalPreferences,
        token: String,
        splashScreenToOpen: ScreenToOpen?
    ) {
        // The reset token travels as an extra on the target screen, so it reaches whatever handles
        // SCREEN_RESET_PASSWORD.
        navigateToMainActivity(
            viewContext,
            MyPortalScreenToOpenBuilder("SCREEN_RESET_PASSWORD")
                .putExtraToken(token)
                .build(),
            MenuActivity.MenuItemType.MY_BOOKING
        )
    }

    override fun navigateToMyTicketsFromSplash(viewContext: Context) {
        // No navigation happens; the call only logs an error that treats the tickets section as
        // unavailable.
        SundioLog.e("Sunweb", "Section not available accessed exception: navigateToMyTicketsFromSplash", true)
    }

    override fun externalNavigateToPaymentMethodsForResult(
            activityOrigin: AppCompatActivity,
            resultLauncher: ActivityResultLauncher<Intent>,
            publicationCode: String,
            bookingNumber: Long,
            extraPaymentResultKey: String?
    ) {
        // Delegates with the same arguments to the inherited payment-methods flow, whose result
        // returns through resultLauncher.
        navigateToPaymentMethodsForResult(
                activityOrigin,
                resultLauncher,
                publicationCode,
                bookingNumber,
                extraPaymentResultKey
        )
    }

    override fun navigateToMainActivityFromRemoveAccountSuccess(viewContext: Context) {
        navigateToMainActivity(viewContext)
    }

}
