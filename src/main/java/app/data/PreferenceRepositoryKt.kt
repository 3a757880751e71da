/*
 * Maps the pronunciation preference to a Locale and turns one SharedPreferences key into a Flow.
 * The flow emits the current value first, then a fresh read on each change of that key, and
 * unregisters its listener when collection stops.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import com.pellelio.idiomsandphrases.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import util.log
import java.util.Locale
import kotlin.reflect.KFunction3

/**
 * The default value gives Locale.ENGLISH. Any other value becomes the country, so "GB" gives
 * en_GB.
 */
fun localeForPreference(context: Context, preferenceValue: String) =
  if (preferenceValue == context.getString(R.string.DEFAULT_VALUE_PRONUNCIATION_PREFERENCE)) Locale.ENGLISH
  else Locale("en", preferenceValue)

fun <T> observePreference(
  sharedPreferences: SharedPreferences,
  key: String,
  defaultValue: T,
  getValue: KFunction3<SharedPreferences, String, T, T>,
): Flow<T> = callbackFlow {
  val listener =
    SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
      if (changedKey == key) {
        log("$key: Emitting Update")
        // The listener callback cannot suspend, so send runs in a coroutine launched in the
        // producer scope.
        launch { send(getValue(prefs, key, defaultValue)) }
      }
    }

  sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
  log("$key: Done Setting Listener")
  awaitClose {
    log("$key: Listener Removed")
    sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
  }
}.onStart {
  log("$key: Emitting start value ${Thread.currentThread().name}")
  // flowOn runs the reads and registration on IO, and conflate keeps only the newest value for a
  // slow collector.
  emit(getValue(sharedPreferences, key, defaultValue))
}.flowOn(Dispatchers.IO).conflate()
