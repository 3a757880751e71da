/*
 * Routes three kinds of callback through one object, casting target to whatever each callback
 * expects. A task result counts a CountDownLatch down. An observed Boolean either toggles the
 * MainActivity search box when kind is 1 or sets whether a CustomEntityFragment list adapter is
 * enabled. A preference click opens a web page from a SettingsFragment, and a target of the wrong
 * type throws ClassCastException.
 */
package ui.settings

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import app.quiz.CustomEntityFragment
import app.quiz.SettingsFragment
import app.viewmodels.main.SearchModeFocusCoroutine
import com.pellelio.xoftheday.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.PendingTask
import tasks.TaskContinuation
import util.Logger
import java.util.concurrent.CountDownLatch

/**
 * Shared listener; what it does depends on [kind] and on the type of [target].
 */
class SettingsListener(@JvmField val target: Any, @JvmField val kind: Int) : TaskContinuation,
    Observer<Any?>,
    Preference.OnPreferenceClickListener {
    /**
     * Counts down once per result, whatever the task outcome, and ignores kind.
     */
    override fun onResult(task: PendingTask): Any? {
        (target as CountDownLatch).countDown()
        return null
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val activity = target as MainActivity
                val visible = value as Boolean?
                if (visible != null) {
                    val booleanValue = visible
                    activity.binding.setSearchVisible(booleanValue)
                    val text = activity.binding.searchBox
                    // Showing clears the text, then moves focus through a coroutine on the main
                    // dispatcher in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    if (booleanValue) {
                        val viewModel = activity.viewModel
                        text.text.clear()
                        viewModel.viewModelScope
                            .launch(Dispatchers.Main, block = SearchModeFocusCoroutine(text, viewModel))
                    } else {
                        // Hiding clears the text and dismisses the keyboard using the search box's
                        // window token.
                        val viewModel = activity.viewModel
                        text.text.clear()
                        (viewModel.getApplication<Application>().getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                            text.windowToken,
                            0
                        )
                    }
                }
            }

            else -> {
                val fragment = target as CustomEntityFragment
                val enabled = value as Boolean?
                fragment.entityListAdapter.enabled = if (enabled != null) enabled else false
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as SettingsFragment
        // If no app can handle the VIEW intent, startActivity throws and only a log line results.
        try {
            fragment.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://dontkillmyapp.com/")
                )
            )
        } catch (e: Exception) {
            Logger.log("Unsupported feature. Please download a web browsing app to use.")
        }
        // Reports the click as handled even when the launch failed.
        return true
    }
}
