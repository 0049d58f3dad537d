/*
 * Runs the Sunweb logout by handing it to the My Portal logout use case. Each process call builds
 * a new MyPortalLogoutUseCase from this class's context, login data provider, push-token use case
 * and dispatchers. It copies only forceLogout into that use case's params and returns its Result
 * unchanged, so this class holds no state of its own between calls.
 */
package com.alsavex.sunweb.modules.login.domain.usecases

import android.content.Context
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.login.domain.usecases.MyPortalLogoutUseCase
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.sunwebgroup.core.classes.Result
import com.sunwebgroup.core.domain.usecase.DispatcherProvider
import com.sunwebgroup.core.domain.usecase.LogoutUseCase

class SunwebLogoutUseCase(
    private val context: Context,
    private val loginDataProvider: LoginDataProvider,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    dispatchers: DispatcherProvider
) : LogoutUseCase(dispatchers) {

    override val name: String = "SunwebLogoutUseCase"

    /**
     * forceLogout is the only field copied, so any other field on Params does not reach the My
     * Portal logout.
     */
    private fun mapParamsToMyPortalParams(logoutParams: Params): MyPortalLogoutUseCase.Params {
        return MyPortalLogoutUseCase.Params(
            forceLogout = logoutParams.forceLogout,
        )
    }

    override suspend fun process(parameters: Params): Result<Unit> {
        // The delegate is not cached. A new one is built on each call, with the same dispatchers
        // that were given to this use case.
        return with(MyPortalLogoutUseCase(context, loginDataProvider, getPushNotificationTokenUseCase, dispatchers)) {
            execute(mapParamsToMyPortalParams(parameters))
        }
    }
}
