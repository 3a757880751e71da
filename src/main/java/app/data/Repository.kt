/*
 * Holds the entity and preference repositories and, when the auto-update preference is true,
 * schedules the alarm at the stored hour and minute.
 */
package app.data

import android.content.Context
import com.pellelio.xoftheday.background.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class Repository private constructor(val context: Context) {
    companion object : LazyInitializer<Repository, Context>(::Repository)

    val entityRepository = EntityRepository.resolve(context)
    val preferences = PreferenceRepository.getInstance(context)

    suspend fun checkAndSetDailyAlarm() {
        withContext(Dispatchers.IO) {
            // Auto-update is read first, so the time preference is only read and the alarm only
            // scheduled when it is true.
            val isAutoUpdate = withContext(Dispatchers.IO, GetPreferenceAutoUpdateSuspend(preferences, null).asSuspend<Boolean>())
            if (isAutoUpdate) {
                val time = withContext(Dispatchers.IO, GetPreferenceAutoUpdateTimeSuspend(preferences, null).asSuspend<TimeOfDay>())
                AlarmReceiver.scheduleAlarm(context, time.hour, time.minute)
            }
        }
    }
}
