package com.pellelio.xoftheday.preferences

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.DialogPreference

/**
 * The auto-update time, persisted as an Int of minutes since midnight (the format TimeOfDay
 * decodes); dialogs.TimePreferenceDialog picks it.
 */
class TimePreference(context: Context, attrs: AttributeSet?) : DialogPreference(context, attrs) {
    private var minutes = 0

    fun getMinutes(): Int = minutes

    fun setMinutes(value: Int) {
        // Set before persisting: the settings listener reads getMinutes() when the value is stored.
        minutes = value
        persistInt(value)
        summary = String.format("%02d:%02d", value / 60, value % 60)
    }

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any = a.getInt(index, 0)

    override fun onSetInitialValue(defaultValue: Any?) {
        setMinutes(getPersistedInt(defaultValue as Int? ?: 0))
    }
}
