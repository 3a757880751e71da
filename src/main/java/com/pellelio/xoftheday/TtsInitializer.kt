package com.pellelio.xoftheday

import android.speech.tts.TextToSpeech
import logging.Logger
import java.util.Locale

/** Once the speech engine is ready, sets the accent the user picked for pronunciation. */
class TtsInitializer(private val app: App, private val locale: Locale) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            app.textToSpeech.setLanguage(locale)
        } else {
            Logger.log("Text to speech failed to start: $status")
        }
    }
}
