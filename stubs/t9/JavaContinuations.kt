/*
 * Kotlin side of the t9.d_2 shim (kotlin.coroutines.Continuation): calls a decompiled Java method that
 * takes a t9.d_2 as a suspend call, and lets Kotlin hand a decompiled Java SuspendLambda to
 * withContext / launch as the suspend block it is.
 */
package t9

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs [call] with this coroutine's continuation; its result, or its later resumption, is the value. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitJava(call: (d_2<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn<T> { continuation ->
        q9.m_2.toUnit(call(d_2.of<T>(continuation)))
    }

/** A Java SuspendLambda (a Function2 of CoroutineScope and Continuation) as a suspend block. */
@Suppress("UNCHECKED_CAST")
fun <T> Function2<*, *, *>.asSuspend(): suspend CoroutineScope.() -> T =
    this as suspend CoroutineScope.() -> T
