package app.core

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.core.bk2
import app.core.ek2

// Sentinel result that carries the coroutine-suspended marker.
private val suspendedResult: Result<Any?> = Result.success(COROUTINE_SUSPENDED)

/**
 * Each call builds a new ek2, so no state is kept between evaluations.
 */
fun <T, R> bk2<T, R>.evaluate(value: T): R {
    return ek2<T, R>(a(), value).c()
}
