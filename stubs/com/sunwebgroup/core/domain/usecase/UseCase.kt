// Replacement for core's use-case base.
package com.sunwebgroup.core.domain.usecase

import com.sunwebgroup.core.classes.Result
import com.sunwebgroup.core.log.SundioLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The dispatchers a use case runs on. */
class DispatcherProvider(val io: CoroutineDispatcher = Dispatchers.IO)

abstract class UseCase<P, R>(val dispatchers: DispatcherProvider) {
    abstract val name: String

    protected abstract suspend fun process(parameters: P): Result<R>

    /** Runs process on the IO dispatcher; a thrown exception becomes an error result. */
    suspend fun execute(parameters: P): Result<R> = withContext(dispatchers.io) {
        try {
            process(parameters)
        } catch (e: Exception) {
            SundioLog.e(name, e.toString())
            Result.Error(e)
        }
    }
}

abstract class LogoutUseCase(dispatchers: DispatcherProvider) : UseCase<LogoutUseCase.Params, Unit>(dispatchers) {
    data class Params(val forceLogout: Boolean)
}
