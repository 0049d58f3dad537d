// Stand-in for the push service's token: the token the app stored.
package com.alsavex.myportal.modules.notifications.domain.usecases

import com.alsavex.myportal.modules.login.data.LoginPreferences
import com.sunwebgroup.core.classes.Result
import com.sunwebgroup.core.domain.usecase.DispatcherProvider
import com.sunwebgroup.core.domain.usecase.UseCase

class GetPushNotificationTokenUseCase(private val loginPreferences: LoginPreferences, dispatchers: DispatcherProvider) :
    UseCase<Unit, String>(dispatchers) {

    override val name = "GetPushNotificationTokenUseCase"

    override suspend fun process(parameters: Unit): Result<String> =
        loginPreferences.pushToken?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("No push token stored"))
}
