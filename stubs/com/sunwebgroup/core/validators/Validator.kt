// Replacement for core's validator type.
package com.sunwebgroup.core.validators

interface Validator<T> {
    fun isValid(value: T): Boolean
}
