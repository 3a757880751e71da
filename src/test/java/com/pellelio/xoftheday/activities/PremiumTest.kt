/*
 * Checks the premium paths of MainActivity for an unpaid user, starting from a fresh app whose
 * billing is not ready. The fields build the activity, and init waits until the list page has
 * rows, so each test starts on a filled main screen. shown() captures a dialog's message and
 * visible button labels in one value, and click presses a dialog button and then settles. Ads come
 * only from units filled just before a load. Each fill is placed so that a load started by the
 * step being tested takes it.
 */
package com.pellelio.xoftheday.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.data.DataTestSupport
import app.quiz.AdInterstitialDialogFragment
import app.quiz.EntityFragment
import app.quiz.FavoritesFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.StandInAdNetwork
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import viewmodels.InterstitialLoadCallback
import viewmodels.QuizViewModel
import java.time.Duration

/** Premium from the app's start: billing answers unavailable here, so the user is unpaid. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = DataTestSupport.freshApp() as App
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Getters, so the menu and the main looper shadow are read again on each use.
     */
    private val menu get() = activity.binding.toolbar.menu
    private val looper get() = shadowOf(Looper.getMainLooper())

    init {
        // Reads as (count ?: 0) > 0, because the elvis operator binds tighter than >.
        settle { page<EntityFragment>()?.entityListAdapter?.itemCount ?: 0 > 0 }
    }

    /**
     * Returns null while the pager has not created a page of that type.
     */
    private inline fun <reified T> page() = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    private fun settle(done: () -> Boolean = { false }) = settle(60, done = done)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The shown dialog's message and the texts of its visible buttons. */
    private fun shown(): Pair<String, List<String>> {
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)
            .map { dialog.getButton(it) }.filter { it.visibility == View.VISIBLE }.map(Button::getText).map(CharSequence::toString)
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString() to buttons
    }

    /**
     * Settles after the press so that toasts, intents and reloads caused by it have happened
     * before the test checks them.
     */
    private fun click(button: Int) {
        dialog().getButton(button).performClick()
        settle()
    }

    @Test
    fun unpaidOnStartShowsTheRewardItemAndTheAdBadge() {
        // Not paid, billing not ready, isPro false; so the reward menu item and the ad badge stay
        // visible.
        assertFalse(runBlocking { app.billingDataSource.observePurchase(app.getString(R.string.pro_upgrade_id)).first() })
        assertFalse(app.billingDataSource.billingReady.value)
        assertEquals(false, activity.viewModel.isPro.value)
        assertTrue(menu.findItem(R.id.reward).isVisible)
        assertTrue(activity.adHelper.isVisible)
    }

    @Test
    fun upgradeFromTheMenuReportsBillingUnavailable() {
        // The upgrade dialog offers only upgrade and cancel. Upgrading with billing unavailable
        // gives a toast, and the activity stays open.
        menu.performIdentifierAction(R.id.reward, 0)
        settle()
        assertEquals(app.getString(R.string.upgrade_message) to listOf("Upgrade and remove ads", "Cancel"), shown())
        click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.billing_unavailable_text), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun bookmarkWebSearchAndImportExportAskUnpaidUsersToUpgrade() {
        val list = page<EntityFragment>()!!.binding.recyclerView
        settle { list.findViewById<View>(R.id.card) != null }
        // The first bound card is long-pressed, which shows the bookmark premium dialog with three
        // choices; Cancel is the negative button.
        list.findViewById<View>(R.id.card).performLongClick()
        settle()
        val (bookmark, bookmarkChoices) = shown()
        assertTrue(bookmark.startsWith("You are trying to use \"Bookmarking\", which is a premium feature. Bookmark a"))
        assertEquals(listOf("Upgrade", "Watch an ad", "Cancel"), bookmarkChoices)
        click(DialogInterface.BUTTON_NEGATIVE)

        page<EntityFragment>()!!.binding.fabWebSearch.performClick()
        settle()
        val (search, searchChoices) = shown()
        assertTrue(search.startsWith("You are trying to use \"Web Search\", which is a premium feature."))
        assertEquals(listOf("Upgrade", "Watch an ad", "Cancel"), searchChoices)
        click(DialogInterface.BUTTON_NEGATIVE)

        // Page 2 holds FavoritesFragment. Its fab_random opens the Import/Export premium dialog,
        // which has no ad choice, and nothing is started.
        activity.binding.viewpager.setCurrentItem(2, false)
        settle { page<FavoritesFragment>()?.view != null }
        page<FavoritesFragment>()!!.requireView().findViewById<View>(R.id.fab_random).performClick()
        settle()
        val (export, exportChoices) = shown()
        assertTrue(export.startsWith("You are trying to use \"Import/Export\", which is a premium feature."))
        assertEquals(listOf("Upgrade and remove ads", "Cancel"), exportChoices)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun watchingALoadedAdGrantsTheFeatureElseTheUserIsToldAndALoadStarts() {
        activity.viewModel.searchQuery.value = "cake"
        val fab = page<EntityFragment>()!!.binding.fabWebSearch
        fab.performClick()
        settle()
        val unit = app.getString(R.string.rewarded_ad_id)
        // Filled before the press, yet the press still gives the not-loaded toast. Only the reload
        // started by that press takes this fill.
        StandInAdNetwork.fill(unit) // the ad network fills the next load
        click(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(app.getString(R.string.ad_not_loaded_text), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Each round shows the ad loaded in the previous step, which grants the search. The fill
        // in that round is taken by the next load.
        repeat(2) { // the reload has the ad now; once shown, the next rewarded ad loads
            fab.performClick()
            settle()
            StandInAdNetwork.fill(unit)
            click(DialogInterface.BUTTON_NEUTRAL)
            val search = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, search.action)
            // The query is the search text followed by +meaning.
            assertEquals(Uri.parse("https://www.google.com/search?q=cake+meaning"), search.data)
        }
    }

    @Test
    fun feelGoodCountsDownThenShowsTheAdOrAsksToRetryAndCancelStopsIt() {
        // idle() runs the queued main-thread work so the fragment is added and found by its tag.
        fun open(): AdInterstitialDialogFragment {
            menu.performIdentifierAction(R.id.feel_good, 0)
            looper.idle()
            return activity.supportFragmentManager.findFragmentByTag("AdDialogFragment") as AdInterstitialDialogFragment
        }
        val fragment = open()
        val timer = fragment.requireDialog().findViewById<TextView>(R.id.timer)
        // A first idle of 50 ms and then two of 1000 ms read the timer at 3, 2 and 1.
        val counts = (1..3).map {
            looper.idleFor(Duration.ofMillis(if (it == 1) 50 else 1000))
            timer.text.toString()
        }
        assertEquals(listOf(3, 2, 1).map { app.getString(R.string.video_starting_in_text, it) }, counts)
        // No ad is loaded when the countdown ends, so the dialog closes with the not-loaded toast;
        // the reload started then takes this fill.
        StandInAdNetwork.fill(app.getString(R.string.rewarded_interstitial_ad_id))
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(fragment.isAdded)
        assertEquals(app.getString(R.string.ad_not_loaded_text), ShadowToast.getTextOfLatestToast())
        assertNotNull(activity.viewModel.rewardedInterstitialAd) // the reload took the fill

        // This time the loaded ad is shown after the countdown. The thanks toast follows, and the
        // ad is cleared once used.
        open()
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(app.getString(R.string.ad_reward_thanks_text), ShadowToast.getTextOfLatestToast())
        assertNull(activity.viewModel.rewardedInterstitialAd)

        val cancelled = open()
        // Cancel dismisses the dialog and drops its timer, so no toast appears during the next
        // four seconds.
        click(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(cancelled.isAdded)
        assertNull(cancelled.countDownTimer)
        val toasts = ShadowToast.shownToastCount()
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun quizInterstitialKeepsALoadedAdAndNothingWhenNoneFills() {
        val quiz = QuizViewModel(app)
        val unit = app.getString(R.string.interstitial_ad_id)
        // With no fill the load fails, and the callback leaves interstitialAd null.
        InterstitialAd.load(app, unit, AdRequest.Builder().build(), InterstitialLoadCallback(quiz))
        settle()
        assertNull(quiz.interstitialAd)
        StandInAdNetwork.fill(unit)
        // After a fill the callback stores the loaded ad on the view model, under the same unit
        // id.
        InterstitialAd.load(app, unit, AdRequest.Builder().build(), InterstitialLoadCallback(quiz))
        settle()
        assertEquals(unit, quiz.interstitialAd!!.adUnitId)
    }
}
