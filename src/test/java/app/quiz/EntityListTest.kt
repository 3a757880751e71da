/*
 * Drives the idiom list page of MainActivity under Robolectric from a fresh app, covering sort
 * order toggling, search filtering, per-row actions, and the premium gate on bookmarking and web
 * search. Property initializers run top to bottom, so the app's shared entity flow is replaced
 * before the activity is built, and init then waits until the adapter holds 30 rows. The helpers
 * look up the first EntityFragment again on every call and read its adapter's current list, so
 * they always see the latest list it was given. row scrolls a position into view before returning
 * its view. watchAd fills the rewarded unit, loads it through the main view model and presses the
 * premium dialog's neutral button.
 */
package app.quiz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.DataTestSupport
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Dispatchers
import app.data.EntityRepository
import app.data.PreferenceRepository
import app.data.SortOrder
import app.data.buildShareText
import app.viewmodels.main.MainActivityViewModel
import calnoria.IdiomAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.StandInAdNetwork
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.activities.MainActivity
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import model.Idiom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The idiom list page (tab 0 of the main screen), run from the app's start on the shipped idioms. */
@RunWith(RobolectricTestRunner::class)
class EntityListTest {
    // App.onCreate ran before freshApp: its word list follows the fresh database again
    private val app = DataTestSupport.freshApp().also {
        (it as App).flow = EntityRepository.getInstance(it).entitiesFlow.shareIn(it.scope + Dispatchers.IO, SharingStarted.WhileSubscribed(), 1)
    }
    /**
     * Same repository over the same app; the tests write preference keys directly through it and
     * read them back with pref.
     */
    private val prefs = PreferenceRepository.getInstance(app)
    /**
     * setup() takes the activity through create, start and resume, so its fragments and toolbar
     * menu exist once this field is set.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * ViewModelProvider returns the instance kept in the activity's ViewModelStore for this class,
     * creating one if none is there.
     */
    private val main = ViewModelProvider(activity)[MainActivityViewModel::class.java]

    init {
        // 30 is the full alphabetical list here, with the pinned first row included; later checks
        // for size 30 mean the list is unfiltered and alphabetical again.
        settle { page().entityListAdapter.itemCount == 30 }
    }

    /**
     * ViewPager2 keeps its pages as fragments of the activity's manager, so the list page is found
     * among them by type.
     */
    private fun page() = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<EntityFragment>().first()
    private fun list() = page().binding.recyclerView
    private fun titles() = page().entityListAdapter.currentList.map { it.title }
    /**
     * Ids are nullable, hence the !! where one is used as a plain Int.
     */
    private fun ids() = page().entityListAdapter.currentList.map { it.id }
    /**
     * RecyclerView binds only rows on screen, so the position is scrolled to the top and the
     * helper waits until a view holder exists before reading it; without the wait the !! below
     * would throw.
     */
    private fun row(position: Int): View {
        (list().layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        settle { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Passes 100 and a 20 ms step to the shared settle.
     */
    private fun settle(done: () -> Boolean) = settle(100, Duration.ofMillis(20), done)

    /**
     * Keys are string resources, so the resource text is the preference key; -1 stands for an
     * absent key.
     */
    private fun pref(key: Int) = prefs.preferences.getInt(app.getString(key), -1)
    /**
     * Throws if no dialog has been shown yet.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message).text.toString()

    /** The premium dialog's "watch ad" with an ad the stand-in network fills (a test's own call). */
    private fun watchAd() {
        // Filled before loadRewardedAd so that this load succeeds and the neutral press can show
        // the ad.
        StandInAdNetwork.fill(app.getString(R.string.rewarded_ad_id))
        main.loadRewardedAd()
        // The condition is never true, so this only lets the load and the dialog run before the
        // button is pressed.
        settle { false }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Gives the reward time to unlock the feature and store or start what it gates.
        settle { false }
    }

    @Test
    fun orderTogglesDailyHistoryWithNoticeOnceAndIsKept() {
        // Word-of-the-day id 3 is pinned as row 0. With it, row 0 is "Actions speak louder than
        // words" and rows 1 to 3 follow alphabetically from "A blessing in disguise".
        prefs.preferences.edit().putInt(app.getString(R.string.PREF_WORD_OF_THE_DAY_ID), 3).apply()
        settle { ids().first() == 3 }
        assertEquals(listOf("Actions speak louder than words", "A blessing in disguise", "A piece of cake", "Back to square one"), titles().take(4))

        // The list-type FAB switches to daily history, which lists ids from the current word of
        // the day downwards: 3 gives [3, 2, 1].
        page().binding.fabListType.performClick()
        settle { titles().size == 3 }
        assertEquals(listOf(3, 2, 1), ids())
        // The first switch shows a notice whose message mentions newest first, and the chosen
        // order is saved in prefs.listType.
        assertTrue("newest first" in dialogText())
        assertEquals(SortOrder.DAILY_HISTORY, prefs.listType)

        // the notice shows the first time only, and alphabetical comes back
        val shown = ShadowDialog.getShownDialogs().size
        // The second click goes back to 30 alphabetical rows, and the dialog count stays the same,
        // so the notice is shown only once.
        page().binding.fabListType.performClick()
        settle { titles().size == 30 }
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(SortOrder.ALPHABETICAL, prefs.listType)
    }

    @Test
    fun searchFiltersByTitleStartsWithThenContains() {
        // Opens the search box through the toolbar's search item.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_search, 0)
        // The pinned first row is kept through every filter, so it is captured before typing.
        val first = titles().first()
        // With "b", titles starting with it are listed (case-insensitively) and "A blessing in
        // disguise" is not; "boat" starts no title, so the titles containing it are listed
        // instead.
        activity.findViewById<EditText>(R.id.search_box).setText("b")
        settle { titles().size < 30 }
        assertEquals(listOf(first, "Back to square one", "Barking up the wrong tree", "Beat around the bush",
            "Bite off more than you can chew", "Break the ice", "Burn the midnight oil"), titles())
        activity.findViewById<EditText>(R.id.search_box).setText("boat")
        settle { titles().size == 3 }
        assertEquals(listOf(first, "In the same boat", "Miss the boat"), titles())
    }

    @Test
    fun rowActionsPronounceShareFavouriteSimilarReport() {
        // Row 1 is the first alphabetical idiom, after the pinned row.
        val idiom = page().entityListAdapter.currentList[1] as Idiom
        // Tapping the image speaks the title through the app's textToSpeech, whose shadow records
        // the last spoken text.
        row(1).findViewById<View>(R.id.idiom_image).performClick()
        assertEquals(idiom.title, shadowOf((activity.application as App).textToSpeech).lastSpokenText)

        // Share starts a chooser wrapping an intent whose EXTRA_TEXT must equal buildShareText for
        // the same idiom.
        row(1).findViewById<View>(R.id.tertiary_button).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(buildShareText(idiom), (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // the row as bound: its idiom's favourite flag
        val fav = { (list().findViewHolderForAdapterPosition(1) as IdiomAdapter.IdiomViewHolder).binding.idiom.fav }
        // Each favourite tap flips the bound idiom's fav flag, 0 to 1 and back. The flag is read
        // from the bound view holder, so it shows the list as redisplayed.
        row(1).findViewById<View>(R.id.favorite_button).performClick()
        settle { fav() == 1 }
        assertEquals(1, fav())
        row(1).findViewById<View>(R.id.favorite_button).performClick()
        settle { fav() == 0 }
        assertEquals(0, fav())

        // The popup's items use string resource ids as item ids, and their listener is called
        // directly instead of clicking menu rows.
        row(1).findViewById<View>(R.id.menu_button).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.string.report))
        settle { false }
        // Report opens a dialog whose message contains the idiom's title.
        assertTrue(idiom.title in dialogText())
        // Similar puts the title into the search box and filters by it; index 1 is checked because
        // row 0 stays pinned.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.string.similar))
        settle { titles().size < 30 }
        assertEquals(idiom.title, activity.findViewById<EditText>(R.id.search_box).text.toString())
        assertEquals(idiom.title, titles()[1])
    }

    @Test
    fun bookmarkIsPremiumThenStoredAndReachedFromTheIndicator() {
        // An unpaid long press on a card opens the premium dialog naming "Bookmarking" instead of
        // selecting the row.
        row(20).findViewById<View>(R.id.card).performLongClick()
        settle { false }
        assertTrue("\"Bookmarking\"" in dialogText())
        assertNotEquals(20, page().entityListAdapter.selectedPosition)

        watchAd()
        // Read only after the ad, when row 20 is bound; that idiom's id is what the bookmark
        // preference must hold.
        val id = ids()[20]!!
        assertEquals(20, page().entityListAdapter.selectedPosition)
        settle { pref(R.string.PREF_BOOKMARKED_ENTITY_ID) == id }
        assertEquals(id, pref(R.string.PREF_BOOKMARKED_ENTITY_ID))

        (list().layoutManager as LinearLayoutManager).scrollToPosition(0)
        // Once bookmarked, the fast scroller adds a heart icon indicator that points at position
        // 20.
        val scroller = page().binding.fastscroller
        settle { scroller.itemIndicatorsWithPositions.any { it.first is FastScrollItemIndicator.Icon && it.second == 20 } }
        val heart = scroller.itemIndicatorsWithPositions.indexOfFirst { it.second == 20 }
        assertEquals(FastScrollItemIndicator.Icon(R.drawable.ic_favorite_white_24dp), scroller.itemIndicatorsWithPositions[heart].first)
        // Tapping the heart scrolls the list; 20 idles of 100 ms give the scroll two seconds to
        // bind row 20.
        scroller.getChildAt(heart).performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(list().findViewHolderForAdapterPosition(20) != null)

        // in daily history the bookmark goes under its own key
        prefs.preferences.edit().putInt(app.getString(R.string.PREF_WORD_OF_THE_DAY_ID), 3).apply()
        // In daily history the list is [3, 2, 1], so row 1 is id 2. That bookmark is saved under
        // the daily-history key, and the alphabetical key keeps the earlier id.
        page().binding.fabListType.performClick()
        settle { titles().size == 3 }
        row(1).findViewById<View>(R.id.card).performLongClick()
        watchAd()
        settle { pref(R.string.PREF_BOOKMARKED_ENTITY_ID_DAILY_HISTORY) == 2 }
        assertEquals(listOf(2, id), listOf(pref(R.string.PREF_BOOKMARKED_ENTITY_ID_DAILY_HISTORY), pref(R.string.PREF_BOOKMARKED_ENTITY_ID)))
    }

    @Test
    fun webSearchIsPremiumThenOpensBrowserOrToasts() {
        // The search box text is the term for web search.
        activity.findViewById<EditText>(R.id.search_box).setText("Hit the sack")
        // Unpaid, the web search FAB shows the "Web Search" premium dialog and starts nothing.
        page().binding.fabWebSearch.performClick()
        settle { false }
        assertTrue("\"Web Search\"" in dialogText())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        // After the ad, an ACTION_VIEW intent opens a search URL whose query is the term with
        // spaces as %20, followed by +meaning.
        watchAd()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://www.google.com/search?q=Hit%20the%20sack+meaning", web.dataString)

        // no browser: a toast says so
        shadowOf(app as android.app.Application).checkActivities(true)
        page().binding.fabWebSearch.performClick()
        settle { false }
        watchAd()
        assertEquals("No browser found to launch web search.", ShadowToast.getTextOfLatestToast())
    }
}
