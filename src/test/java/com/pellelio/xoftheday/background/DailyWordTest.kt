/*
 * Tests the daily word alarm: the app's start and a boot broadcast schedule it from the stored
 * auto-update settings, and each time it fires it moves the word on and posts a notification at
 * most once a day, whose tap opens the main screen on page 1. Every test waits for the start-up
 * alarm first and reads it through the AlarmManager's shadow.
 */
package com.pellelio.xoftheday.background

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.data.PreferenceRepository
import app.data.getWordOfTheDayId
import app.data.setWordOfTheDayId
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.activities.MainActivity
import com.pellelio.xoftheday.widget.freshStart
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyWordTest {
    private val app = freshStart() as App
    private val preferences = PreferenceRepository.getInstance(app)
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * single() fails unless exactly one alarm is scheduled.
     */
    private fun hourAndMinute() = Calendar.getInstance().apply { timeInMillis = alarms.scheduledAlarms.single().triggerAtTime }
        .let { listOf(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    /**
     * Idling the main looper lets the boot receivers run before the test goes on.
     */
    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startAndBootSetTheDailyAlarmWhenAutoUpdateIsOn() {
        // A new install: the app's start sets the alarm at the default 11:00.
        settle { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(listOf(11, 0), hourAndMinute())

        // 7 * 60 + 30 = 450 minutes since midnight, which is 07:30. commit writes at once, before
        // the boot is sent.
        preferences.preferences.edit().putInt(app.getString(R.string.PREF_AUTO_UPDATE_TIME_KEY), 7 * 60 + 30).commit()
        boot()
        assertEquals(listOf(7, 30), hourAndMinute())

        // The alarm is cancelled first, so an empty list after boot shows the boot set nothing
        // rather than leaving an old alarm in place.
        app.getSystemService(AlarmManager::class.java).cancel(alarms.scheduledAlarms.single().operation!!)
        preferences.preferences.edit().putBoolean(app.getString(R.string.PREF_AUTO_UPDATE_KEY), false).commit()
        boot()
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun alarmMovesTheWordOnAndNotifiesOnceADayOpeningPageOne() {
        settle { alarms.scheduledAlarms.isNotEmpty() }
        // Word id 1, so firing the alarm should move it on to 2.
        runBlocking { preferences.setWordOfTheDayId(1) }
        val alarm = alarms.scheduledAlarms.single().operation!!
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        alarm.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = notifications.allNotifications.single()
        assertEquals("id_daily_2", posted.channelId)
        assertEquals(listOf("A piece of cake", "Tap for details!"),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { posted.extras.getCharSequence(it).toString() })
        assertEquals(2, runBlocking { preferences.getWordOfTheDayId() })

        // Within the same day the alarm posts nothing.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        alarm.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())

        // The notification's tap intent starts MainActivity, which moves its pager to page 1.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        settle { main.binding.viewpager.currentItem == 1 }
        assertEquals(1, main.binding.viewpager.currentItem)
    }
}
