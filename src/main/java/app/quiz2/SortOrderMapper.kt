package app.quiz2

import android.content.SharedPreferences
import app.data.PreferencesIntGetter
import kotlin.reflect.KFunction3

/**
 * The reader observePreference takes for the stored list order: SharedPreferences.getInt, the
 * function reference the data layer holds as PreferencesIntGetter.
 */
@Suppress("UNCHECKED_CAST")
val SortOrderMapper = PreferencesIntGetter.instance as KFunction3<SharedPreferences, String, Int, Int>
