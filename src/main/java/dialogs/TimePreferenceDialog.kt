package dialogs

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.TimePicker
import androidx.preference.PreferenceDialogFragmentCompat
import com.pellelio.xoftheday.preferences.TimePreference

/**
 * Picks the hour and minute of a [TimePreference]; the preference is found through the "key"
 * argument and the target fragment. OK stores the time as minutes since midnight.
 */
// currentHour / currentMinute, not hour / minute (API 23), because the app runs from API 21.
@Suppress("DEPRECATION")
class TimePreferenceDialog : PreferenceDialogFragmentCompat() {
    private lateinit var timePicker: TimePicker

    override fun onCreateDialogView(context: Context): View {
        timePicker = TimePicker(context)
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context))
        return timePicker
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val minutes = (preference as TimePreference).getMinutes()
        timePicker.currentHour = minutes / 60
        timePicker.currentMinute = minutes % 60
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            val minutes = timePicker.currentHour * 60 + timePicker.currentMinute
            val timePreference = preference as TimePreference
            if (timePreference.callChangeListener(minutes)) {
                timePreference.setMinutes(minutes)
            }
        }
    }
}
