@file:JvmName("Log")

package util

/** Same logger as [logging.Logger], under the name `util.Logger`. */
typealias Logger = logging.Logger

fun log(message: String) = logging.Logger.log(message)

fun log(throwable: Throwable) = logging.Logger.log(throwable)
