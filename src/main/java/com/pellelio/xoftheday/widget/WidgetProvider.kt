/*
 * Redraws the widget on each update broadcast from the stored word-of-the-day id and theme, then
 * logs a widget event.
 */
package com.pellelio.xoftheday.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.data.EntityRepository
import app.data.PreferenceRepository
import app.data.getPreferenceTheme
import app.data.getWordOfTheDayId
import app.data.updateWidget
import com.pellelio.xoftheday.App
import kotlinx.coroutines.runBlocking

/**
 * Implementation of App Widget functionality.
 */
class WidgetProvider : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // runBlocking holds the receiver's thread until the repository reads finish, so
        // updateWidget runs before onUpdate returns; appWidgetIds is not passed on.
        runBlocking {
            val preferenceRepository = PreferenceRepository.getInstance(context)
            val id: Int = preferenceRepository.getWordOfTheDayId()
            val theme = preferenceRepository.getPreferenceTheme()
            val entityRepository = EntityRepository.getInstance(context)
            val entity = entityRepository.getEntity(id)
            updateWidget(context, entity, theme)
        }
        val app = context.applicationContext
        // Logged on every onUpdate call, and only when the application context is App.
        if (app is App) {
            app.logEvent("EVENT_WIDGET_ADDED", null)
        }
    }

}
