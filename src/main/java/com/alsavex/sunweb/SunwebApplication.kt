/*
 * Builds the app's Kodein graph, which is not built until `di` is first read, for example when a
 * screen or a test asks for an instance. Each bindSingleton factory runs at most once, on its
 * first lookup, and every later lookup gets that same object. LoginPreferences is bound once and
 * handed out again as MyPortalPreferences, so both types reach one object. Types bound more than
 * once are told apart by string tags, and every lookup must repeat the tag exactly.
 * USE_PRODUCTION_ENVIRONMENT reaches the API parameters and both link validators, so all three
 * agree on the environment.
 */
package com.alsavex.sunweb

import android.app.Application
import android.net.Uri
import com.alsavex.myportal.common.MyPortalPreferences
import com.alsavex.myportal.common.composables.MyPortalComposableResources
import com.alsavex.myportal.configurations.ExternalPaymentsConfigurations
import com.alsavex.myportal.configurations.MyPortalNavigator
import com.alsavex.myportal.modules.bookings.presentation.decorators.BookingOverviewIconsDecorator
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.alsavex.sunweb.common.SunwebMyPortalComposableResources
import com.alsavex.sunweb.configurations.SunwebExternalPaymentsConfigurations
import com.alsavex.sunweb.modules.bookings.presentation.decorators.SunwebBookingOverviewIconsDecorator
import com.alsavex.sunweb.modules.data.SunwebApiParams
import com.alsavex.sunweb.modules.login.domain.usecases.SunwebLogoutUseCase
import com.alsavex.sunweb.modules.login.domain.validators.SunwebResetPasswordLinkValidator
import com.alsavex.sunweb.modules.login.domain.validators.SunwebVerifyAccountLinkValidator
import com.sunwebgroup.core.configurations.UserCatalog
import com.sunwebgroup.core.data.datasource.api.ApiParams
import com.sunwebgroup.core.domain.usecase.DispatcherProvider
import com.sunwebgroup.core.domain.usecase.LogoutUseCase
import com.sunwebgroup.core.presentation.base.ForceLogoutNavigator
import com.sunwebgroup.core.validators.Validator
import com.sunwebgroup.packages.PackagesNavigator
import com.sunwebgroup.packages.common.composables.PackagesComposableResources
import com.sunwebgroup.packages.configurations.PackagesConfigurations
import com.sunwebgroup.payments.PaymentsNavigator
import com.sunwebgroup.payments.configurations.PaymentsConfigurations
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/** Creates the app's classes for the DI reads; SunwebNavigator is the one navigator. */
class SunwebApplication : Application(), DIAware {

    override val di by DI.lazy {
        // It is created outside the bindings so that all four navigator bindings return this one
        // object. A `SunwebNavigator()` inside each factory would give every interface its own
        // instance.
        val navigator = SunwebNavigator()
        bindSingleton<MyPortalNavigator> { navigator }
        bindSingleton<ForceLogoutNavigator> { navigator }
        // This binding is tagged, so only a lookup for PackagesNavigator with this exact tag finds
        // it. An untagged lookup has no match.
        bindSingleton<PackagesNavigator>("DI_PACKAGES_MODULE_NAVIGATOR") { navigator }
        bindSingleton<PaymentsNavigator> { navigator }
        bindSingleton { LoginPreferences(this@SunwebApplication) }
        // This resolves to the LoginPreferences singleton above instead of building a second
        // store.
        bindSingleton<MyPortalPreferences> { instance<LoginPreferences>() }
        bindSingleton { UserCatalog(this@SunwebApplication) }
        bindSingleton<ApiParams> { SunwebApiParams(USE_PRODUCTION_ENVIRONMENT) }
        // LoginDataProvider is built on the LoginPreferences singleton, which instance() finds by
        // type. Each `DispatcherProvider()` here is a separate new object.
        bindSingleton<LogoutUseCase> {
            SunwebLogoutUseCase(
                this@SunwebApplication,
                LoginDataProvider(instance()),
                GetPushNotificationTokenUseCase(instance(), DispatcherProvider()),
                DispatcherProvider()
            )
        }
        // Both validators share the type Validator<Uri?>, so only their tags keep the two bindings
        // apart.
        bindSingleton<Validator<Uri?>>("DI_RESET_PASSWORD_LINK_VALIDATOR") { SunwebResetPasswordLinkValidator(USE_PRODUCTION_ENVIRONMENT) }
        bindSingleton<Validator<Uri?>>("DI_VERIFY_ACCOUNT_LINK_VALIDATOR") { SunwebVerifyAccountLinkValidator(USE_PRODUCTION_ENVIRONMENT) }
        bindSingleton<ExternalPaymentsConfigurations> { SunwebExternalPaymentsConfigurations(PaymentsConfigurations(this@SunwebApplication)) }
        bindSingleton<MyPortalComposableResources>("DI_MY_PORTAL_COMMON_COMPOSABLE_RESOURCES") { SunwebMyPortalComposableResources() }
        // With no type argument, the binding is keyed by the concrete PackagesComposableResources
        // class. A lookup must name that class together with the tag.
        bindSingleton("DI_PACKAGES_COMMON_COMPOSABLE_RESOURCES") { PackagesComposableResources() }
        bindSingleton<BookingOverviewIconsDecorator>("DI_BOOKINGS_MODULE_BOOKING_OVERVIEW_ICONS_DECORATOR") { SunwebBookingOverviewIconsDecorator() }
        bindSingleton("DI_PACKAGES_MODULE_CONFIGURATIONS") { PackagesConfigurations(this@SunwebApplication) }
    }

    companion object {
        /**
         * This is a compile-time constant, so the environment is fixed in the build. The tests
         * build the validators with both values directly.
         */
        const val USE_PRODUCTION_ENVIRONMENT = true
    }
}
