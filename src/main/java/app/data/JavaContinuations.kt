/*
 * Calls a Java method that takes a Continuation as a suspend call, and lets Kotlin hand a Java
 * SuspendLambda to withContext / launch as the suspend block it is.
 */
package app.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Runs [call] with this coroutine's continuation; its result, or its later resumption, is the value. */
suspend fun <T> awaitJava(call: (Continuation<T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> call(continuation) }

/** A Java SuspendLambda (a Function2 of CoroutineScope and Continuation) as a suspend block. */
@Suppress("UNCHECKED_CAST")
fun <T> Function2<*, *, *>.asSuspend(): suspend CoroutineScope.() -> T =
    this as suspend CoroutineScope.() -> T
