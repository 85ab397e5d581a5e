package com.brivetia.newstong.common

/**
 * Either a Value or an Error; build runs a block and wraps any thrown Exception, but not other
 * Throwables, in Error.
 */
sealed class Result<out E, out V> {

    companion object Factory {
        fun <V> build(function: () -> V): Result<Exception, V> = try {
            Value(function())
        } catch (e: Exception) {
            Error(e)
        }
    }

    data class Value<out V>(val value: V) : Result<Nothing, V>()
    data class Error<out E>(val error: E) : Result<E, Nothing>()
}
