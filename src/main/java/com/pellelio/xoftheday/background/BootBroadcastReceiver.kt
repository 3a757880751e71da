/*
 * Sets the daily alarm again once the device finishes booting, because AlarmManager alarms do not
 * survive a reboot; the repository decides whether and when to set it.
 */
package com.pellelio.xoftheday.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.data.Repository
import kotlinx.coroutines.runBlocking

class BootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(pContext: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // Set the alarm here.
            runBlocking {
                val instance = Repository.getInstance(pContext)
                instance.checkAndSetDailyAlarm()
            }
        }
    }
}
