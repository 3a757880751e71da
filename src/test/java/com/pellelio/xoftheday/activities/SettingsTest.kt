/*
 * Tests the settings screen against the daily alarm, the speech language, night mode and the home
 * screen widget, with ProviderWidgetManager shadowing the widget manager. Each test waits for the
 * app's start to schedule its alarm, opens SettingsActivity, clicks a preference and answers its
 * dialog on the main looper. The controller is kept so close can pause, stop and destroy the
 * screen, and the theme test reads the recreated page through it.
 */
package com.pellelio.xoftheday.activities

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.data.PreferenceRepository
import app.data.getWordOfTheDayIDLastUpdate
import app.data.setWordOfTheDayId
import app.data.setWordOfTheDayIdLastUpdate
import app.quiz.SettingsFragment
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.preferences.TimePreference
import com.pellelio.xoftheday.widget.ProviderWidgetManager
import com.pellelio.xoftheday.widget.WidgetProvider
import com.pellelio.xoftheday.widget.freshStart
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class])
class SettingsTest {
    private val app = freshStart() as App
    private val preferences = PreferenceRepository.getInstance(app)
    /**
     * The AlarmManager's shadow lists each alarm scheduled and not cancelled.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private var controller: ActivityController<SettingsActivity>? = null

    /** The preferences outlive a test here: a paused screen drops its listener, as on a device. */
    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Opens the settings once the app's start has set its daily alarm. */
    private fun open(): SettingsFragment {
        // Opening only after the start-up alarm exists keeps that alarm from landing in the middle
        // of a test.
        settle { alarms.scheduledAlarms.isNotEmpty() }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().also { controller = it }.get()
        // single() fails unless the activity holds exactly one fragment.
        return activity.supportFragmentManager.fragments.single() as SettingsFragment
    }

    /**
     * Looks a preference up by its key's string resource; !! fails at once if the key is missing.
     */
    private fun <T : Preference> SettingsFragment.pref(key: Int): T = findPreference(getString(key))!!

    /**
     * Hour and minute in the default time zone, to match what the time picker sets.
     */
    private fun hourAndMinute(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
        .let { listOf(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    /**
     * The first idle lets the list dialog show; the second lets the handlers for the chosen item
     * run.
     */
    private fun choose(index: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search for the first TimePicker in a view tree.
     */
    private fun View.timePicker(): TimePicker? = this as? TimePicker
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).timePicker() } }

    @Test
    fun pickingATimeStoresMinutesSchedulesTheAlarmAndResetsLastUpdate() {
        val fragment = open()
        // A nonzero last update, so its reset to 0 can be seen.
        runBlocking { preferences.setWordOfTheDayIdLastUpdate(1234L) }
        val now = System.currentTimeMillis()
        // An hour ago has passed today (past midnight it is later today): the alarm comes within a day.
        val (hour, minute) = hourAndMinute(now - 3_600_000)
        fragment.pref<TimePreference>(R.string.PREF_AUTO_UPDATE_TIME_KEY).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // button1 is the dialog's positive button.
        dialog.window!!.decorView.timePicker()!!.apply { currentHour = hour; currentMinute = minute }
        dialog.findViewById<Button>(android.R.id.button1).performClick()
        settle {
            runBlocking { preferences.getWordOfTheDayIDLastUpdate() } == 0L &&
                alarms.scheduledAlarms.singleOrNull()?.let { hourAndMinute(it.triggerAtTime) } == listOf(hour, minute)
        }

        // The time is stored as minutes since midnight, so 14:05 is stored as 14 * 60 + 5 = 845.
        assertEquals(hour * 60 + minute, preferences.preferences.getInt(app.getString(R.string.PREF_AUTO_UPDATE_TIME_KEY), -1))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(listOf(hour, minute), hourAndMinute(alarm.triggerAtTime))
        // The alarm falls after now and within one day, and repeats daily.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(0L, runBlocking { preferences.getWordOfTheDayIDLastUpdate() })
    }

    @Test
    fun autoUpdateOffCancelsTheAlarmAndOnSetsItAgainAtTheStoredTime() {
        // One click turns auto-update off and cancels the alarm; a second turns it on and
        // schedules it at 11:00, the time a fresh preferences file gives.
        val autoUpdate = open().pref<CheckBoxPreference>(R.string.PREF_AUTO_UPDATE_KEY)
        autoUpdate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        autoUpdate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(11, 0), hourAndMinute(alarms.scheduledAlarms.single().triggerAtTime))
    }

    @Test
    fun accentSetsTheSpeechLanguage() {
        open().pref<ListPreference>(R.string.PREF_PRONUNCIATION_ACCENT_KEY).performClick()
        // Item 2 of the accent list sets British English on the app's TextToSpeech.
        choose(2)
        assertEquals(Locale("en", "GB"), shadowOf(app.textToSpeech).currentLanguage)
    }

    @Test
    fun themeSwitchesNightModeAndRedrawsTheWidgetInItsLayout() {
        // A word id is set so the widget has a word to draw.
        runBlocking { preferences.setWordOfTheDayId(2) }
        // alwaysRecreateViewsDuringUpdate makes getViewFor return the views of the latest update.
        val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply { alwaysRecreateViewsDuringUpdate = true }
        val widget = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout_empty)
        open().pref<ListPreference>(R.string.PREF_THEME_KEY).performClick()
        // Item 1 of the theme list is light, MODE_NIGHT_NO, and the widget is redrawn with the
        // light background.
        choose(1)
        settle { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(app.getColor(R.color.widget_light_background), (widgets.getViewFor(widget).background as ColorDrawable).color)

        // Each theme change recreates the screen: one settings page stands, and only its listener acts.
        controller!!.get().supportFragmentManager.fragments.single().let { it as SettingsFragment }
            .pref<ListPreference>(R.string.PREF_THEME_KEY).performClick()
        // Item 0 of the theme list is dark, MODE_NIGHT_YES.
        choose(0)
        settle { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        val page = controller!!.get().supportFragmentManager.fragments.single() as SettingsFragment
        // After the recreation one click still leaves no alarm, and the second click turns
        // auto-update back on.
        page.pref<CheckBoxPreference>(R.string.PREF_AUTO_UPDATE_KEY).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(alarms.scheduledAlarms.isEmpty())
        page.pref<CheckBoxPreference>(R.string.PREF_AUTO_UPDATE_KEY).performClick()
    }

    @Test
    fun helpOpensTheTroubleshootingPage() {
        // The help preference has a literal key and starts a VIEW intent for a web page.
        open().findPreference<Preference>("notifcation_help")!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://dontkillmyapp.com/", intent.dataString)
    }
}
