// Replacement for myportal's logout.
package com.alsavex.myportal.modules.login.domain.usecases

import android.content.Context
import com.alsavex.myportal.modules.login.data.LoginDataProvider
import com.alsavex.myportal.modules.notifications.domain.usecases.GetPushNotificationTokenUseCase
import com.sunwebgroup.core.classes.Result
import com.sunwebgroup.core.domain.usecase.DispatcherProvider
import com.sunwebgroup.core.domain.usecase.UseCase

class MyPortalLogoutUseCase(
    context: Context,
    private val loginDataProvider: LoginDataProvider,
    private val getPushNotificationTokenUseCase: GetPushNotificationTokenUseCase,
    dispatchers: DispatcherProvider
) : UseCase<MyPortalLogoutUseCase.Params, Unit>(dispatchers) {

    data class Params(val forceLogout: Boolean)

    override val name = "MyPortalLogoutUseCase"

    /** Logs out with the push token, when one is stored, so that it is deleted. */
    override suspend fun process(parameters: Params): Result<Unit> {
        val pushToken = (getPushNotificationTokenUseCase.execute(Unit) as? Result.Success)?.data
        loginDataProvider.logout(parameters.forceLogout, pushToken)
        return Result.Success(Unit)
    }
}
