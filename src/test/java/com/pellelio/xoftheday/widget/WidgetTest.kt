package com.pellelio.xoftheday.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.widget.RemoteViews
import android.widget.TextView
import app.data.DataTestSupport
import app.data.PreferenceRepository
import app.data.Repository
import app.data.setWordOfTheDayId
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import java.time.Duration

/** Robolectric's AppWidgetManager drops updates sent by provider; as Android does, send them to its widgets. */
@Implements(AppWidgetManager::class)
class ProviderWidgetManager : ShadowAppWidgetManager() {
  @Implementation
  protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

/** Fresh data singletons (Repository too) for a test; the app's start work waits on the main looper. */
internal fun freshStart() = DataTestSupport.freshApp().also { DataTestSupport.run { Repository.reset(privateConstructor(Repository::class.java)) } }

/**
 * Work hops to other threads (a preference write waits for the disk): idle the main looper, its clock
 * going on by [step] each time, until [done] holds, for at most [rounds] rounds of 20 ms.
 */
internal fun settle(rounds: Int = 1500, step: Duration = Duration.ZERO, done: () -> Boolean = { false }) {
  repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(step)
    if (done()) return
    Thread.sleep(20)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProviderWidgetManager::class])
class WidgetTest {
  @Test
  fun showsTodaysWordInTheThemeLayoutOrEmptyAndOpensMain() {
    val app = freshStart()
    val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply { alwaysRecreateViewsDuringUpdate = true }
    val empty = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout_empty)
    assertNull(widgets.getViewFor(empty).findViewById(R.id.widget_word))

    runBlocking { PreferenceRepository.getInstance(app).setWordOfTheDayId(2) }
    val placed = widgets.createWidget(WidgetProvider::class.java, R.layout.widget_layout_empty)
    val view = widgets.getViewFor(placed)
    val texts = listOf(R.id.widget_word, R.id.widget_meaning, R.id.widget_usage).map { view.findViewById<TextView>(it).text.toString() }
    assertEquals(listOf("A piece of cake", "Something very easy to do.", "After weeks of practice, the driving test was a piece of cake."), texts)
    assertEquals(app.getColor(R.color.widget_dark_background), (view.background as android.graphics.drawable.ColorDrawable).color)

    view.findViewById<android.view.View>(R.id.widget_wrapper).performClick()
    assertEquals(MainActivity::class.java.name, shadowOf(app as android.app.Application).nextStartedActivity.component?.className)
  }
}
