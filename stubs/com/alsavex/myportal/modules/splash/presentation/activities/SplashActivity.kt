// Replacement for myportal's splash screen: the launcher, which routes a start through the app's
// navigator and link validators.
package com.alsavex.myportal.modules.splash.presentation.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.sunwebgroup.core.utils.ScreenToOpenUtils
import com.sunwebgroup.core.validators.Validator
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SplashActivity : ComponentActivity(), DIAware {

    override val di by closestDI()

    private val navigator: MyPortalNavigator by instance()

    private val loginPreferences: LoginPreferences by instance()

    private val resetPasswordLinkValidator: Validator<Uri?> by instance("DI_RESET_PASSWORD_LINK_VALIDATOR")

    private val verifyAccountLinkValidator: Validator<Uri?> by instance("DI_VERIFY_ACCOUNT_LINK_VALIDATOR")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val link = intent.data
        val screenToOpen = ScreenToOpenUtils.getScreenToOpen(intent)
        when {
            resetPasswordLinkValidator.isValid(link) ->
                navigator.navigateToResetPasswordFromSplash(this, loginPreferences, link?.getQueryParameter("token") ?: "", screenToOpen)
            verifyAccountLinkValidator.isValid(link) || !loginPreferences.isLoggedIn ->
                navigator.navigateToLoginFromSplash(this, loginPreferences, screenToOpen)
            else -> navigator.navigateToNextScreenFromSplash(this, loginPreferences, screenToOpen)
        }
        finish()
    }
}
