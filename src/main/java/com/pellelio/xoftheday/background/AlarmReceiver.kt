/*
 * Schedules a daily repeating alarm and, when it fires, posts a notification showing the current
 * day's entry. scheduleAlarm works out the next time the given hour and minute occur and registers
 * a broadcast back to this receiver. onReceive makes sure the notification channel exists and
 * builds a tap intent to MainActivity. It then blocks while it loads the entry through
 * WordOfTheDayWidgetUpdate and checks the pro purchase. The channel id created in onReceive must
 * match the one passed to the notification builder, or on Android O and later the notification has
 * no channel.
 */
package com.pellelio.xoftheday.background

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.activities.MainActivity
import app.data.Repository
import app.data.WordOfTheDayWidgetUpdate
import app.data.normalizeWord
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.Logger
import model.Idiom

class AlarmReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Scheduling again with the same intent and request code 0 replaces any earlier alarm,
         * because AlarmManager cancels an existing alarm for a matching PendingIntent first.
         * Example: called at 14:00 with 9 and 30, the calendar becomes today at 09:30:00, which is
         * in the past, so 24 hours are added and the first alarm fires tomorrow at 09:30.
         */
        fun scheduleAlarm(context: Context,hour:Int, minute:Int) {
            Logger.log("Scheduling Alarm for $hour:$minute")
            val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            val exactAlarmIntent = PendingIntent.getBroadcast(
                context,
                0, alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY,hour)
            calendar.set(Calendar.MINUTE,minute)
            calendar.set(Calendar.SECOND,0)
            if(calendar.timeInMillis < System.currentTimeMillis()){
                Logger.log("Time in past, adding 24 hours.")
                calendar.add(Calendar.HOUR_OF_DAY, 24)
            }
            // RTC does not wake a sleeping device, so the broadcast is delivered when the device
            // next wakes, and then it repeats about once a day.
            alarmManager.setRepeating(
                AlarmManager.RTC,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                exactAlarmIntent
            )
        }

    }


    override fun onReceive(context: Context, intent: Intent?) {
        Logger.log("Alarm Received!")
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val name = "Daily Notification"
            val id = "id_daily_2"
            val descriptionText = "Your daily dose of knowledge."
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(id, name, importance)
            channel.description = descriptionText
            channel.enableVibration(true)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val mIntent = Intent(context, MainActivity::class.java)
        mIntent.putExtra("ARG_MAIN_ACTIVITY_FROM_NOTIFICATION",true)
        // FLAG_ONE_SHOT lets this tap intent be used only once, and the extra marks the launch as
        // coming from the notification.
        val pIntent = PendingIntent.getActivity(context,1,mIntent,PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val applicationContext = context.applicationContext
        if(applicationContext  is App){
            applicationContext.logEvent("EVENT_ALARM_RECEIVER_CALLED", null)
        }
        // Load today's entry and post the daily notification before returning.
        runBlocking {
            val repository = Repository.getInstance(context)
            // If the use case returns null, the block ends without posting anything.
            val entityInfo = withContext(Dispatchers.IO) {
                app.data.WordOfTheDayWidgetUpdate(repository)()
            } ?: return@runBlocking null
            // Only the first value of the purchase flow is read, and a context that is not App
            // counts as a non-pro user.
            val isProUser = if(applicationContext is App){
                applicationContext.billingDataSource.observePurchase(applicationContext.getString(R.string.pro_upgrade_id)).first()
            }else{
                false
            }
            val builder = NotificationCompat.Builder(context,"id_daily_2")
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setContentTitle(entityInfo.normalizeWord())
            builder.setContentText(if(isProUser) "Expand notification for details!" else "Tap for details!")
            builder.setPriority(2)
            builder.setContentIntent(pIntent)
            builder.setAutoCancel(true)
            builder.setDefaults(Notification.DEFAULT_VIBRATE)
            // Pro users get an expandable body with the entry's meaning and example, which matches
            // the "Expand" text set above.
            if(isProUser){
                val style = NotificationCompat.BigTextStyle()
                style.bigText("${(entityInfo as Idiom).meaning}\n${entityInfo.example}")
                builder.setStyle(style)
            }
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // Because the id is always 0, each new daily notification replaces one that is still
            // showing.
            notificationManagerCompat.notify(0,builder.build())
        }
    }
}
