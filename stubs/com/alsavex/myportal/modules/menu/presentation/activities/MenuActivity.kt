// Replacement for myportal's main menu: the app's menu items in a bottom bar.
package com.alsavex.myportal.modules.menu.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.domain.entities.Booking
import com.sunwebgroup.core.configurations.UserCatalog
import com.sunwebgroup.core.presentation.classes.ScreenToOpen
import com.sunwebgroup.core.utils.ScreenToOpenUtils
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

abstract class MenuActivity : ComponentActivity(), DIAware {

    override val di by closestDI()

    val myPortalNavigator: MyPortalNavigator by instance()

    val myPortalPreferences: MyPortalPreferences by instance()

    val userCatalog: UserCatalog by instance()

    private var booking by mutableStateOf<Booking?>(null)

    private var selectedMenuItemType by mutableStateOf(MenuItemType.DASHBOARD)

    /** Held here: SharedPreferences keeps its listeners only weakly. */
    private val reloadOnChange = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> reloadMenu() }

    enum class MenuItemType { DASHBOARD, SELF_SERVICE, HELP, MY_BOOKING }

    class MenuItem(val type: MenuItemType, val title: String, val icon: ImageVector, val content: @Composable () -> Unit)

    @Composable
    abstract fun provideMenuItems(open: ScreenToOpen?, booking: Booking?, navigateToBottomPage: (pageNumber: Int) -> Unit): List<MenuItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_SELECTED_MENU_ITEM_TYPE)?.let { selectedMenuItemType = MenuItemType.valueOf(it) }
        val open = ScreenToOpenUtils.getScreenToOpen(intent)
        reloadMenu()
        myPortalPreferences.preferences.registerOnSharedPreferenceChangeListener(reloadOnChange)
        setContent {
            MaterialTheme {
                val items = provideMenuItems(open, booking) { navigateToMenuItem(MenuItemType.entries[it]) }
                Scaffold(bottomBar = {
                    NavigationBar {
                        items.forEach {
                            NavigationBarItem(it.type == selectedMenuItemType, { navigateToMenuItem(it.type) }, { Icon(it.icon, null) }, label = { Text(it.title) })
                        }
                    }
                }) { padding ->
                    Box(Modifier.padding(padding)) { items.first { it.type == selectedMenuItemType }.content() }
                }
            }
        }
    }

    /** Starts the menu anew, so that everything is read again. */
    fun restartMenu() {
        startActivity(intent)
        finish()
    }

    /** Reads the selected booking again. */
    fun reloadMenu() {
        booking = myPortalPreferences.bookings.find { it.bookingNumber == myPortalPreferences.selectedBookingNumber }
    }

    fun selectedBookingChanged(bookingNumber: Long) {
        myPortalPreferences.selectedBookingNumber = bookingNumber
        reloadMenu()
    }

    fun navigateToMenuItem(menuItemType: MenuItemType) {
        selectedMenuItemType = menuItemType
    }

    companion object {
        private const val EXTRA_SELECTED_MENU_ITEM_TYPE = "EXTRA_SELECTED_MENU_ITEM_TYPE"

        fun provideMenuActivityIntent(context: Context, cls: Class<out MenuActivity>, selectedMenuItemType: MenuItemType?, afterLogin: Boolean): Intent =
            Intent(context, cls).putExtra(EXTRA_SELECTED_MENU_ITEM_TYPE, selectedMenuItemType?.name).putExtra("EXTRA_AFTER_LOGIN", afterLogin)
    }
}
