package app.quiz

import app.data.Entity
import app.data.Theme
import com.pellelio.xoftheday.App

/**
 * The troubleshooting page for a help item; type 3 is the notification help of the settings
 * screen, which ui.settings.SettingsListener opens too. It explains how to keep a phone's battery
 * saver from stopping the daily notification.
 */
fun Int.getTroubleshootUrl(): String = "https://dontkillmyapp.com/"

/** Redraws the home-screen widget with [entity] in [theme]. */
suspend fun App.updateWidget(entity: Entity?, theme: Theme) = app.data.updateWidget(this, entity, theme)
