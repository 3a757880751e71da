/*
 * Launches MainActivity under Robolectric from a fresh app and checks what the main screen does on
 * start and in response to menus, launch extras, back presses and pronunciation. start builds the
 * activity with a given intent through setup and then settles. settle with no condition just lets
 * queued work run for its whole allowance. Dialog checks read the latest AlertDialog's message.
 */
package com.pellelio.xoftheday.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import adapters.SettingsTabAdapter
import app.data.DataTestSupport
import app.quiz.AdInterstitialDialogFragment
import app.quiz.EntityFragment
import app.quiz.FavoritesFragment
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.widget.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start and the main screen, launched as the manifest declares it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = DataTestSupport.freshApp() as App

    /**
     * The default condition is never true, so a bare settle() waits for its full allowance.
     */
    private fun settle(done: () -> Boolean = { false }) = settle(60, done = done)

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun startShowsTabsAndPagesFromTheShippedData() {
        val activity = start()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode()) // stored theme "0" is dark
        assertNotNull(app.textToSpeech)
        assertTrue(activity.viewModel.words.value.isNotEmpty())
        assertEquals(activity.binding.toolbar, activity.findViewById(R.id.toolbar))
        val tabs = activity.binding.tabs
        // Five tabs in this order, and the pager adapter has one page per tab.
        assertEquals(
            listOf(R.string.english, R.string.hindi, R.string.Bookmarks, R.string.quiz_tab_title, R.string.custom_tab_title).map(app::getString),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = activity.binding.viewpager.adapter as SettingsTabAdapter
        assertEquals(5, adapter.itemCount)
        val pages = activity.supportFragmentManager.fragments
        // Reads as (count ?: 0) > 0, because the elvis operator binds tighter than >.
        settle { pages.filterIsInstance<EntityFragment>().firstOrNull()?.entityListAdapter?.itemCount ?: 0 > 0 }
        assertTrue(pages.any { it is FavoritesFragment })
        // Exactly one EntityFragment exists, and its recycler view is bound to a non-empty
        // adapter.
        assertTrue(pages.filterIsInstance<EntityFragment>().single().binding.recyclerView.adapter!!.itemCount > 0)
    }

    @Test
    fun lastTabComesBackAndANotificationOpensPageOneOnce() {
        val first = start()
        // The selected page is remembered, so a new activity opens on page 2.
        first.binding.viewpager.setCurrentItem(2, false)
        settle()
        first.finish()
        assertEquals(2, start().binding.viewpager.currentItem)

        // The activity is only created here so the observer can be registered before start, which
        // is when the first notificationOpened value arrives.
        val notified = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("ARG_MAIN_ACTIVITY_FROM_NOTIFICATION", true)).create()
        val opened = mutableListOf<Boolean?>()
        notified.get().viewModel.notificationOpened.observeForever { opened += it }
        notified.start().resume().visible()
        settle()
        // The notification extra opens page 1 and posts true first.
        assertEquals(1, notified.get().binding.viewpager.currentItem)
        assertEquals(true, opened.first()) // the list page then scrolls to the top and clears it
        // A pause and resume go back to the remembered page 2, so the extra takes effect once.
        notified.pause().resume()
        settle()
        assertEquals(2, notified.get().binding.viewpager.currentItem)
    }

    @Test
    fun searchOpensFiltersAndClosesByItemOrBack() {
        val activity = start()
        val menu = activity.binding.toolbar.menu
        val search = menu.findItem(R.id.menu_search)
        val closedIcon = search.icon
        // The search item toggles the search box and swaps its icon. Typed text reaches
        // searchQuery at once.
        menu.performIdentifierAction(R.id.menu_search, 0)
        settle()
        assertEquals(View.VISIBLE, activity.binding.searchBox.visibility)
        assertTrue(search.icon !== closedIcon)
        activity.binding.searchBox.setText("cake")
        assertEquals("cake", activity.viewModel.searchQuery.value)

        // A second toggle hides the box and clears the query.
        menu.performIdentifierAction(R.id.menu_search, 0)
        settle()
        assertEquals(View.GONE, activity.binding.searchBox.visibility)
        assertEquals("", activity.viewModel.searchQuery.value)

        menu.performIdentifierAction(R.id.menu_search, 0)
        settle()
        activity.binding.searchBox.setText("cake")
        // The first back press only closes search; the second finishes the activity.
        activity.onBackPressed()
        settle()
        assertEquals(View.GONE, activity.binding.searchBox.visibility)
        assertEquals("", activity.viewModel.searchQuery.value)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuOpensSettingsUpgradeAndFeelGood() {
        val activity = start()
        val menu = activity.binding.toolbar.menu
        // Settings starts SettingsActivity, and reward shows the upgrade message.
        menu.performIdentifierAction(R.id.menu_settings, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.reward, 0)
        settle()
        assertEquals(app.getString(R.string.upgrade_message), dialogMessage())
        // feel_good adds an AdInterstitialDialogFragment under the tag "AdDialogFragment".
        menu.performIdentifierAction(R.id.feel_good, 0)
        settle { activity.supportFragmentManager.findFragmentByTag("AdDialogFragment") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AdDialogFragment") is AdInterstitialDialogFragment)
    }

    @Test
    fun launchExtrasOpenQuizUpgradeUpdateAndReview() {
        // Each launch puts the given key with value "1" into the start intent.
        fun launched(key: String) = start(Intent(app, MainActivity::class.java).putExtra(key, "1"))
        // "quiz" starts QuizActivity with quiz type 0.
        val quiz = shadowOf(launched("quiz")).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, quiz.component!!.className)
        assertEquals(0, quiz.getIntExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", -1))
        // "pro" shows the upgrade dialog. The reset clears it so the loop below sees no dialog.
        launched("pro")
        assertEquals(app.getString(R.string.upgrade_message), dialogMessage())
        ShadowDialog.reset()
        // The served app-update and review libraries answer "unavailable": the screen stays.
        for (key in listOf("update", "rate")) {
            val activity = launched(key)
            assertFalse(activity.isFinishing)
            assertNull(ShadowDialog.getLatestDialog())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun pronounceSpeaksAndPromptsUntilDontShowAgain() {
        val activity = start()
        // The first pronunciation speaks the text and also shows a prompt.
        app.pronounceWord("A piece of cake", activity)
        settle { ShadowDialog.getLatestDialog() != null }
        assertEquals("A piece of cake", shadowOf(app.textToSpeech).lastSpokenText)
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogMessage().contains("Speech Services by Google"))
        // The negative button stops the prompt; the next call still speaks but shows no dialog.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        ShadowDialog.reset()
        app.pronounceWord("Break the ice", activity)
        settle()
        assertEquals("Break the ice", shadowOf(app.textToSpeech).lastSpokenText)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
