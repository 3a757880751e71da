/*
 * Sets up the app-wide services when the process starts and gives activities shared access to
 * them. onCreate creates the billing source and a shared word-list flow, starts text-to-speech
 * with the stored locale, applies the saved theme, and launches the favourites restore and the
 * daily alarm check. pronounceWord speaks a word straight away and then may show a prompt about
 * the Google speech engine.
 */
package com.pellelio.xoftheday

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatDelegate
import app.data.EntityRepository
import app.data.Repository
import app.data.PreferenceRepository
import app.data.Theme
import app.data.WordItem
import app.data.getLocale
import app.data.getPreferenceTheme
import app.data.restoreFavourites
import app.data.setShowTtsPrompt
import app.data.shouldShowTtsPrompt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.pellelio.idiomsandphrases.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.BillingDataSource

class App : Application() {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others, so a crash in the
     * restore or alarm job leaves the rest running.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The app-wide scope under the name the favourites page uses. */
    val applicationScope: CoroutineScope get() = scope
    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException, as with the
     * other lateinit fields.
     */
    lateinit var flow: SharedFlow<List<WordItem>>

    /** The shared word list under the name the export uses. */
    val words: SharedFlow<List<WordItem>> get() = flow
    lateinit var textToSpeech: TextToSpeech
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var billingDataSource: BillingDataSource

    fun logEvent(string: String, bundle: Bundle? = null) {
        firebaseAnalytics.logEvent(string, bundle)
    }

    fun pronounceWord(word: String, activity: Activity) {
        // QUEUE_FLUSH drops any speech still queued, so tapping quickly plays only the latest
        // word; the word also serves as the utterance id.
        textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, word)
        scope.launch {
            val settings = PreferenceRepository.getInstance(activity)
            // Ask the user to install or update the Google speech engine unless they opted out
            if (settings.shouldShowTtsPrompt()) {
                MaterialAlertDialogBuilder(activity)
                    .setMessage("Please make sure you have the latest version of \"Speech Services by Google\" installed for pronunciation to function properly.")
                    .setPositiveButton("Update/Install") { _, _ ->
                        activity.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.tts")))
                    }
                    .setNegativeButton("Don't Show Again") { _, _ ->
                        scope.launch {
                            // Only this button turns the prompt off; "Later" just closes the
                            // dialog and leaves the flag as it was.
                            settings.setShowTtsPrompt(false)
                        }
                    }
                    .setNeutralButton("Later") { _, _ -> }
                    .show()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        billingDataSource =
            BillingDataSource.getInstance(this, scope, arrayOf(getString(R.string.pro_upgrade_id)))
        flow =
            EntityRepository.getInstance(this).entitiesFlow.shareIn(CoroutineScope(scope.coroutineContext + Dispatchers.IO),
                SharingStarted.WhileSubscribed(), 1)
        val settings = PreferenceRepository.getInstance(this)
        scope.launch {
            // Created inside a coroutine so the stored locale can be read before the engine is
            // built; the package name pins the Google engine.
            textToSpeech = TextToSpeech(this@App,
                TtsInitializer(this@App, settings.getLocale()),
                "com.google.android.tts")
        }
        // Blocks the main thread until the theme preference is read, so the night mode is set
        // before any activity starts.
        runBlocking {
            val flags = when (settings.getPreferenceTheme()) {
                Theme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                Theme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            }
            AppCompatDelegate.setDefaultNightMode(flags)

        }
        firebaseAnalytics = Firebase.analytics
        // An old install's favourites come over once, on the first start that finds its database.
        scope.launch(Dispatchers.IO) { restoreFavourites(this@App) }
        // A new install has no alarm until boot: set the daily one at start when auto update is on.
        scope.launch { Repository.getInstance(this@App).checkAndSetDailyAlarm() }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
