// Replacement for core's result type.
package com.sunwebgroup.core.classes

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
