package app.quiz

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.data.EntityRepository
import app.data.PreferenceRepository
import app.data.Theme
import app.data.getPreferenceTheme
import app.data.getWordOfTheDayId
import app.data.setWordOfTheDayIdLastUpdate
import app.data.localeForPreference
import app.data.updateWidget
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.background.AlarmReceiver
import com.pellelio.xoftheday.preferences.TimePreference
import dialogs.TimePreferenceDialog
import kotlinx.coroutines.launch
import logging.Logger
import storage.AppPreferences

/**
 * Settings screen whose preferences come from XML; time preferences open a custom dialog, and
 * changes are handled by a listener that is registered only between onResume and onPause.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
        /**
         * Request code passed to setTargetFragment when the time dialog is shown, so the dialog's
         * target is this fragment.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreatePreferences, which runs during onCreate and so before the first onResume
     * that registers it. Keeping it in a field matters because SharedPreferences holds listeners
     * weakly, and the same instance must reach unregister.
     */
    lateinit var sharedPreferencesListener: OnSharedPreferenceChangeListener

    /**
     * Picks a branch by comparing the changed key with string resources; any other key is ignored.
     * The branches look up preferences with !! and casts, so they throw if a key is missing from
     * the screen or has another Preference type.
     */
    class MySharedPreferenceListener(val app: App, val preferenceManager: PreferenceManager) : OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(
            prefs: SharedPreferences?,
            key: String?
        ) {
            if (key == app.getString(R.string.PREF_AUTO_UPDATE_TIME_KEY)) {
                val preferenceParent = preferenceManager.getPreferenceScreen()
                val connectionPref =
                    preferenceParent?.findPreference<Preference?>(key!!)!! as TimePreference

                val timeNumericValue = connectionPref.getMinutes()
                // The stored value is minutes since midnight, e.g. 450 gives hours 7 and minutes
                // 30.
                val hours = timeNumericValue / 60
                val minutes = timeNumericValue % 60

                AlarmReceiver.scheduleAlarm(app, hours, minutes)

                app.scope.launch {
                    // Runs on app.scope, so the stored zero may land after this callback has
                    // returned.
                    PreferenceRepository.getInstance(app).setWordOfTheDayIdLastUpdate(0)
                }

                app.logEvent(
                    "EVENT_PREF_AUTO_UPDATE_TIME",
                    Bundle().apply { putString("value", "$hours:$minutes") })
            } else if (key == app.getString(R.string.PREF_AUTO_UPDATE_KEY)) {
                val preferenceParent = preferenceManager.getPreferenceScreen()
                val connectionPref =
                    preferenceParent?.findPreference<Preference?>(key!!)!! as CheckBoxPreference
                val pref = preferenceManager.findPreference<Preference>(app.getString(R.string.PREF_AUTO_UPDATE_TIME_KEY))!! as TimePreference
                // Checked means reschedule from the current time preference, unchecked means
                // cancel.
                if (connectionPref.isChecked) {
                    val timeNumericValue = pref.getMinutes()
                    val hours = timeNumericValue / 60
                    val minutes = timeNumericValue % 60
                    AlarmReceiver.scheduleAlarm(app, hours, minutes)
                } else {
                    Logger.log(("Cancelling Alarm"))
                    val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val alarmIntent = Intent(app, AlarmReceiver::class.java)
                    // AlarmManager.cancel removes alarms whose PendingIntent matches this one by
                    // Intent.filterEquals, here the AlarmReceiver component with request code 0.
                    val pendingIntent = PendingIntent.getBroadcast(app, 0, alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    alarmManager.cancel(pendingIntent)
                }
                app.logEvent(
                    "EVENT_PREF_AUTO_UPDATE",
                    Bundle().apply { putString("value", connectionPref.isChecked.toString()) })
            } else if (key == app.getString(R.string.PREF_PRONUNCIATION_ACCENT_KEY)) {
                val preferenceParent = preferenceManager.getPreferenceScreen()
                val connectionPref =
                    preferenceParent?.findPreference<Preference?>(key!!) as ListPreference?
                val pref = connectionPref!!.value
                // The new accent takes effect on the shared TextToSpeech instance at once, without
                // a restart.
                app.textToSpeech.setLanguage(localeForPreference(app, pref))
                app.logEvent(
                    "EVENT_PREF_PRONUNCIATION",
                    Bundle().apply { putString("value", connectionPref.value) })
            } else if (key == app.getString(R.string.PREF_THEME_KEY)) {
                // The theme and word-of-the-day id are read back from PreferenceRepository, not
                // from the prefs argument. One coroutine keeps the order: reads first, then the
                // widget update, the log and the night-mode switch.
                app.scope.launch {
                    val context = (app as App)
                    val preferenceRepository = PreferenceRepository.getInstance(context)

                    val theme = preferenceRepository.getPreferenceTheme()
                    val wordOfTheDayId = preferenceRepository.getWordOfTheDayId().toInt()

                    val entityRepository = EntityRepository.getInstance(context)
                    val wordOfTheDayEntityId = entityRepository.getEntity(wordOfTheDayId)

                    app.updateWidget(wordOfTheDayEntityId, theme)

                    app.logEvent(
                        "EVENT_PREF_THEME",
                        Bundle().apply { putString("value", theme.name) })

                    // The when has no else branch, so as an expression it compiles only while
                    // Theme has no cases besides LIGHT and DARK.
                    AppCompatDelegate.setDefaultNightMode(
                        when (theme) {
                            Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                            Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                        }
                    )
                }
            }
        }
    }

    override fun onPause() {
        // Unregistering before super.onPause stops change callbacks while the screen is not in
        // front. If sharedPreferences() returns null, nothing is unregistered.
        val prefs = AppPreferences.sharedPreferences()
        prefs?.unregisterOnSharedPreferenceChangeListener(sharedPreferencesListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val prefs = AppPreferences.sharedPreferences()
        // This pairs with onPause, so the listener is attached at most once per resume.
        prefs?.registerOnSharedPreferenceChangeListener(sharedPreferencesListener)
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        var f: DialogFragment? = null
        // Only TimePreference gets the custom dialog. Its key travels in the arguments under
        // "key", so the dialog can find the preference it edits.
        if ((preference is TimePreference)) {
            val key = preference.getKey()
            f = TimePreferenceDialog().apply { arguments = Bundle(1).apply { putString("key", key) } }
            f.setTargetFragment(this, DEFAULT_REQUEST_CODE)
        }
        if (f != null) {
            f.show(this.parentFragmentManager, "TimePreferenceDialog")
        } else {
            // All other dialog preferences keep the default handling.
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The screen must be inflated first, because the lookups below and the listener's
        // findPreference calls depend on it.
        setPreferencesFromResource(R.xml.preferences, rootKey)

        val clickable: Preference? = preferenceManager.preferenceScreen.findPreference("notifcation_help")
        clickable?.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            // The value 3 is passed unchanged to getTroubleshootUrl. Nothing in this code changes
            // it.
            var type:Int = 3
            override fun onPreferenceClick(preference: Preference): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, type.getTroubleshootUrl().toUri())
                // Opens the URL with ACTION_VIEW. Returning true marks the click as handled.
                startActivity(intent)
                return true
            }
        }

        val context1 = requireActivity().application as App
        // The listener takes the App and this fragment's preferenceManager, so it can find the
        // changed Preference objects when callbacks arrive.
        sharedPreferencesListener = MySharedPreferenceListener(context1, preferenceManager)
    }
}
