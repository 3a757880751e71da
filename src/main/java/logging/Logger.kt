package logging

import android.util.Log

/**
 * The app's debug logger. The other spellings in the code (`util.log`, `util.Logger`,
 * `app.logging.Logger`, `String.Loga()`) all hand on to this object.
 */
object Logger {
    private const val TAG = "IdiomsAndPhrases"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) = log(throwable)
}

/** Logs this text. */
fun String.Loga() = Logger.log(this)
