/*
 * Robolectric tests that drive the real application's DI graph, its splash-to-menu launch and the
 * menu's Compose screens, which the compose rule finds. Every started activity is queued on the
 * shadow application, and next() takes the oldest one off. Each assertStarted therefore consumes
 * one intent, and the asserts must follow the order of the clicks. start() runs the splash on a
 * launcher intent and returns the ScreenToOpen that the splash forwarded to the menu. launch()
 * instead fills the catalog, server and login stores and opens the menu directly on a tab. Seeded
 * stores are written with commit(), so the values are in place before any activity reads them.
 */
package com.alsavex.sunweb

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavex.myportal.configurations.AddBookingActivity
import com.alsavex.myportal.configurations.BookingExcursionsActivity
import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.data.MyPortalServer
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.menu.presentation.activities.MenuActivity.MenuItemType
import com.alsavex.myportal.modules.splash.presentation.activities.SplashActivity
import com.alsavex.sunweb.modules.login.domain.validators.SunwebResetPasswordLinkValidator
import com.alsavex.sunweb.modules.login.domain.validators.SunwebVerifyAccountLinkValidator
import com.alsavex.sunweb.modules.menu.presentation.activities.SunwebMenuActivity
import com.sunwebgroup.core.classes.Result
import com.sunwebgroup.core.configurations.Catalog
import com.sunwebgroup.core.configurations.RemoteConfigurations
import com.sunwebgroup.core.configurations.UserCatalog
import com.sunwebgroup.core.data.datasource.api.ApiParams
import com.sunwebgroup.core.domain.usecase.LogoutUseCase
import com.sunwebgroup.core.presentation.base.ForceLogoutNavigator
import com.sunwebgroup.core.presentation.classes.ScreenToOpen
import com.sunwebgroup.core.utils.ScreenToOpenUtils
import com.sunwebgroup.core.validators.Validator
import com.sunwebgroup.packages.SearchActivity
import com.sunwebgroup.payments.PaymentMethodsActivity
import com.sunwebgroup.payments.PaymentsNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The app's jobs through its own DI and classes; README's start command runs the first test. */
@RunWith(RobolectricTestRunner::class)
class SunwebAppTest {

    /**
     * JUnit reads rules only from public fields or methods, so the annotation goes on the
     * property's getter. The empty rule launches nothing itself; it finds the Compose content of
     * whatever activity the test starts.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Under Robolectric this is the manifest's application class, and the cast below relies on
     * that.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * `direct` makes instance() return the object at once instead of a lazy delegate.
     */
    private val di = (app as DIAware).di.direct

    /**
     * This removes the intent from the queue, and it gives null once nothing more was started.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    /**
     * It compares class names, so an empty queue, which gives null, fails just as a different
     * activity does.
     */
    private fun assertStarted(cls: Class<*>) = assertEquals(cls.name, next()?.component?.className)

    private fun seen(text: String) = rule.onNodeWithText(text, substring = true).assertExists()

    private fun start(link: String? = null, screenToOpen: ScreenToOpen? = null): ScreenToOpen? {
        // This is the package's launcher intent, and the link, when given, becomes its data. `!!`
        // fails the test if the manifest has no launcher.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(link?.let(Uri::parse))
        screenToOpen?.let { ScreenToOpenUtils.putScreenToOpen(launcher, it) }
        // setup() runs the splash through create, start and resume. During these the splash starts
        // the next activity, which the following line reads.
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        val menu = next()
        // Every route tested here must end in the menu; only the ScreenToOpen differs.
        assertEquals(SunwebMenuActivity::class.java.name, menu.component!!.className)
        // Launching the menu puts its Compose content under the rule for the node checks that
        // follow.
        ActivityScenario.launch<SunwebMenuActivity>(menu)
        // The result is read back from the menu intent and is null when the splash forwarded no
        // screen.
        return ScreenToOpenUtils.getScreenToOpen(menu)
    }

    @Test
    fun loggedOutStartLandsInTheMenuOnMyBookingWithLogin() {
        // No login token is stored, so a plain start is routed to the login screen.
        assertEquals(ScreenToOpen("SCREEN_LOGIN"), start())
        // This joins the text of each selectable node, in tree order, to get the tab labels.
        val tabs = rule.onAllNodes(isSelectable()).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }
        println("Landed in SunwebMenuActivity, tabs: $tabs")
        assertEquals(listOf("Dashboard", "Self-service", "Help", "My booking"), tabs)
        // A logged-out start opens on the My booking tab.
        rule.onNode(isSelected()).assertTextEquals("My booking")
        seen("No booking yet")
        rule.onNodeWithContentDescription("No booking").assertExists()
        // Without a booking, the self-service tab shows a notice in place of the extras.
        rule.onNodeWithText("Self-service").performClick()
        seen("Extras need a booking")
        rule.onNodeWithText("Add booking").performClick()
        assertStarted(AddBookingActivity::class.java)
    }

    @Test
    fun loggedInStartAndLinksRoute() {
        // Login state is only the presence of the loginToken key. commit() writes it before the
        // splash reads it, and it stays in place for all four starts below.
        LoginPreferences(app).preferences.edit().putString("loginToken", "t").commit()
        // A logged-in start passes the given screen through unchanged.
        assertEquals(ScreenToOpen("SCREEN_OFFERS"), start(screenToOpen = ScreenToOpen("SCREEN_OFFERS")))
        // The token query parameter is carried along as the screen's argument, here "abc".
        val reset = start("https://www.sunweb.nl/mijn-sunweb/wachtwoord-instellen?token=abc")
        assertEquals(ScreenToOpen("SCREEN_RESET_PASSWORD", mapOf("token" to "abc")), reset)
        assertEquals(ScreenToOpen("SCREEN_LOGIN"), start("https://www.sunweb.de/de/mein-sunweb/verify"))
        // The acpt host is not a production link, so the menu gets no screen at all rather than
        // the login screen.
        assertNull(start("https://acpt.www.sunweb.de/mein-sunweb/verify"))
    }

    @Test
    fun navigatorCalls() {
        di.instance<ForceLogoutNavigator>().navigateAfterForceLogout(app)
        assertStarted(SplashActivity::class.java)
        val navigator = di.instance<MyPortalNavigator>()
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val main = navigator.provideMainActivityIntent(app, null, MenuItemType.HELP, false)
        // `and flags` keeps only the two task bits, so the value equals flags only when both bits
        // are set. The null checks that no screen was attached.
        assertEquals(listOf(null, flags), listOf(ScreenToOpenUtils.getScreenToOpen(main), main.flags and flags))
        navigator.navigateToMyTicketsFromSplash(app)
        assertNull(next())
        // single() fails on zero entries or on several, so this route must start nothing and log
        // exactly once under this tag.
        assertTrue(ShadowLog.getLogsForTag("Sunweb").single().msg.contains("navigateToMyTicketsFromSplash"))
        navigator.navigateToMainActivityFromRemoveAccountSuccess(app)
        assertStarted(SunwebMenuActivity::class.java)

        // The activity is left in the CREATED state, because a result launcher may only be
        // registered before the activity is started.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        di.instance<PaymentsNavigator>().externalNavigateToPaymentMethodsForResult(activity, launcher, "SWNL", 42, "paid")
        // launcher.launch is recorded on the activity's shadow as a start for result, not on the
        // application queue.
        val payment = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PaymentMethodsActivity::class.java.name, payment.component!!.className)
        // getLongExtra returns 42 only if the number was put as a Long; an Int extra would give
        // the default 0.
        val extras = listOf(payment.getStringExtra("publicationCode"), payment.getLongExtra("bookingNumber", 0), payment.getStringExtra("extraPaymentResultKey"))
        assertEquals(listOf("SWNL", 42L, "paid"), extras)
    }

    @Test
    fun apiParams() {
        val params = di.instance<ApiParams>()
        // SWBEFR and SWBENL share one authorization client and SWDE has a non-empty one. An
        // unknown code and an empty code both give an empty string.
        assertEquals(params.getAuthorizationClient("SWBEFR"), params.getAuthorizationClient("SWBENL"))
        assertNotEquals("", params.getAuthorizationClient("SWDE"))
        assertEquals(listOf("", ""), listOf(params.getAuthorizationClient("SWXX"), params.getAuthorizationClient("")))
        // The scopes are one space-separated string and are checked in this order.
        assertEquals(listOf("openid", "offline_access", "gw_book", "gw_pay"), params.scopesLogin.split(" "))
        assertEquals(listOf("Sunweb-Android", "1.0"), listOf(params.headerAppIdentifier, params.getHeaderAppVersion(app)))
        // The user agent begins with the app identifier and version checked above.
        assertTrue(params.getHeaderUserAgent(app).startsWith("Sunweb-Android/1.0 (Android"))
    }

    /**
     * Runs logout twice, first unforced and then forced. Each round starts from a freshly seeded
     * login token, push token and booking, with the logs cleared so the check sees only that
     * round.
     */
    @Test
    fun logoutClearsTheLoginAndTellsTheSignInServiceUnlessForced() = runBlocking {
        val preferences = di.instance<LoginPreferences>()
        val logout = di.instance<LogoutUseCase>()
        for (force in listOf(false, true)) {
            preferences.preferences.edit().putString("loginToken", "t").putString("pushToken", "p").commit()
            preferences.bookings = listOf(Booking(1, "SWNL", Booking.Transport.BUS))
            ShadowLog.clear()
            assertEquals(Result.Success(Unit), logout.execute(LogoutUseCase.Params(force)))
            // Clearing the store empties all three values in both rounds.
            assertEquals(listOf(false, true, null), listOf(preferences.isLoggedIn, preferences.bookings.isEmpty(), preferences.pushToken))
            // Only the unforced round tells the sign-in service, and it passes the stored push
            // token "p".
            assertEquals(!force, ShadowLog.getLogsForTag("SignInService").any { it.msg.contains("push token p") })
        }
        // A logout with nothing stored still succeeds. It is also the block's last expression,
        // which keeps the test's return type Unit, as JUnit requires.
        assertEquals(Result.Success(Unit), logout.execute(LogoutUseCase.Params(false)))
    }

    @Test
    fun paymentsConfigurationsPerPublicationCode() {
        // Remote settings are keyed per publication code. Nothing is stored for SWDE, so its
        // partial payment reads false.
        RemoteConfigurations.store(app).edit().putBoolean("payments_faq_enabled_SWNL", true)
            .putString("payments_faq_keyword_SWNL", "betalen").putBoolean("payments_partial_enabled_SWNL", true).commit()
        val configurations = di.instance<ExternalPaymentsConfigurations>()
        assertEquals(true, configurations.getPaymentsFaqEnabled("SWNL"))
        assertEquals("betalen", configurations.getPaymentsFaqKeyword("SWNL"))
        assertEquals(listOf(true, false), listOf("SWNL", "SWDE").map(configurations::getPaymentsPartialAvailable))
    }

    /**
     * Parses each link, keeping null as null, and returns the validator's answers in the same
     * order.
     */
    private fun Validator<Uri?>.check(vararg links: String?) = links.map { isValid(it?.let(Uri::parse)) }

    @Test
    fun linkValidators() {
        val link = "https://www.sunweb.nl/mijn-sunweb/wachtwoord-instellen"
        val acpt = link.replace("www", "acpt.www")
        val more = arrayOf("http://www.sunweb.co.uk/en/my/set-password", "https://www.sunweb.nl.x.com/my/set-password", "https://www.sunweb.nl/my/set-passwords")
        // Traced in order: the www https link passes and acpt fails. The http co.uk set-password
        // link passes. A host with extra labels fails, a path with an extra "s" fails, and null
        // fails.
        assertEquals(listOf(true, false, true, false, false, false), SunwebResetPasswordLinkValidator(true).check(link, acpt, *more, null))
        // The non-production validator reverses the hosts: acpt passes and www fails.
        assertEquals(listOf(true, false), SunwebResetPasswordLinkValidator(false).check(acpt, link))
        val verify = "https://www.sunweb.de/de/mein-sunweb/verify"
        // A suffix on the path, a non-https scheme and null are all rejected.
        assertEquals(listOf(true, false, false, false), SunwebVerifyAccountLinkValidator(true).check(verify, "$verify-me", verify.replace("https", "ftp"), null))
    }

    /**
     * The flight booking has number 1 and the own-transport booking below has number 2; both are
     * in SWNL.
     */
    private val flight = Booking(1, "SWNL", Booking.Transport.FLIGHT)

    private val ownTransport = Booking(2, "SWNL", Booking.Transport.OWN_TRANSPORT)

    /** Opens the menu on a tab for a user in the SWNL catalog with these bookings, the first selected. */
    private fun launch(tab: MenuItemType, vararg bookings: Booking): SunwebMenuActivity {
        // The catalog decides which `_SWNL` server and remote keys the screens read.
        UserCatalog(app).change(Catalog("SWNL", "SWNL", "nl_NL"))
        // The server and local lists are seeded alike, so a removal can be checked on the server.
        MyPortalServer.setBookings(app, bookings.toList())
        LoginPreferences(app).run {
            this.bookings = bookings.toList()
            // Number 1 selects the flight booking, whatever order the bookings came in.
            selectedBookingNumber = 1
        }
        lateinit var activity: SunwebMenuActivity
        // onActivity runs before launch returns, so the lateinit is set by the time it is
        // returned.
        ActivityScenario.launch<SunwebMenuActivity>(SunwebMenuActivity.getCallingIntent(app, tab, false)).onActivity { activity = it }
        return activity
    }

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    @Test
    fun myBookingShowsTheSelectedBookingUntilRemoved() {
        launch(MenuItemType.MY_BOOKING, flight, ownTransport)
        // The travel-info icon takes 32dp for the flight. After switching to own transport, the
        // text sits at 0dp.
        rule.onNodeWithText("Travel info").assertLeftPositionInRootIsEqualTo(32.dp)
        click("Extras")
        seen("Timeline of booking 1")
        click("Dashboard")
        // Picking booking 2 on the dashboard changes the selection that My booking shows.
        click("Booking 2")
        click("My booking")
        rule.onNodeWithText("Travel info").assertLeftPositionInRootIsEqualTo(0.dp)
        click("Remove booking")
        // Booking 2 is gone from both stores, while the flight stays on the server.
        seen("No booking yet")
        assertEquals(listOf(flight), MyPortalServer.getBookings(app))
    }

    @Test
    fun dashboardReachesEveryCallback() {
        // These remote settings add a second catalog, the SWNL catalog types and a dashboard link
        // for the buttons clicked below.
        RemoteConfigurations.store(app).edit().putString("catalogs", "SWDE;SWDE;de_DE").putString("catalog_types_SWNL", "SUMMER")
            .putString("dashboard_link_SWNL", "https://x.nl/inspiration").commit()
        // There is one excursion per booking, each stored as "title;link".
        MyPortalServer.store(app).edit().putString("excursions_1", "Snorkel trip;https://x.nl/snorkel")
            .putString("excursions_2", "Museum;https://x.nl/museum").commit()
        val activity = launch(MenuItemType.DASHBOARD, flight, ownTransport)
        click("Snorkel trip")
        // An excursion click logs one analytics entry with its title and then opens its link.
        assertTrue(ShadowLog.getLogsForTag("SundioAnalytics").single().msg.contains("Snorkel trip"))
        assertEquals("https://x.nl/snorkel", next().dataString)
        click("Inspiration")
        assertEquals("https://x.nl/inspiration", next().dataString)
        click("All excursions")
        assertStarted(BookingExcursionsActivity::class.java)
        click("Search SUMMER")
        assertEquals("SUMMER", next().getStringExtra("catalogType"))
        click("Search holidays")
        assertStarted(SearchActivity::class.java)
        click("Add booking")
        assertStarted(AddBookingActivity::class.java)
        click("Booking 2")
        // Selecting booking 2 shows that booking's own excursion.
        seen("Museum")
        click("Book extras")
        seen("Timeline of booking 2")
        click("Dashboard")
        click("Country SWDE")
        assertEquals("SWDE", UserCatalog(app).currentContactDomain)
        // Changing country stores the new contact domain, finishes this menu and starts a new one.
        assertTrue(activity.isFinishing)
        assertStarted(SunwebMenuActivity::class.java)
    }

    @Test
    fun helpShowsTheContactDomainsQuestionsAndContact() {
        // The FAQ and contact entries are keyed by contact domain. The SWDE FAQ is stored too, so
        // the test can check that the SWNL user never sees it.
        MyPortalServer.store(app).edit().putString("faq_SWNL", "How do I pay?").putString("contact_SWNL", "Call 010")
            .putString("faq_SWDE", "Wie zahle ich?").commit()
        launch(MenuItemType.HELP, flight)
        seen("How do I pay?")
        seen("Call 010")
        seen("Booking 1")
        rule.onNodeWithText("Wie zahle ich?").assertDoesNotExist()
    }
}
