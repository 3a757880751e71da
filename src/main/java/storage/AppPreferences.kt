package storage

import android.content.SharedPreferences
import app.data.PreferenceRepository

/**
 * The app's default SharedPreferences (the file the settings screen writes), as held by
 * PreferenceRepository; null until that repository has been created (App does so at start).
 */
object AppPreferences {
    @JvmStatic
    fun sharedPreferences(): SharedPreferences? = PreferenceRepository.Companion.value?.preferences
}
