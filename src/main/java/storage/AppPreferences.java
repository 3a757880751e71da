package storage;

import android.content.SharedPreferences;

import app.data.PreferenceRepository;

/**
 * The app's default SharedPreferences, the file the settings screen writes, as PreferenceRepository
 * holds it.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    /**
     * Null until PreferenceRepository has been created (App creates it at start).
     */
    public static SharedPreferences sharedPreferences() {
        final PreferenceRepository repository = PreferenceRepository.Companion.value;
        return repository == null ? null : repository.preferences;
    }
}
