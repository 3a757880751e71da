/*
 * Runs the main activity with ten idioms favourited, switches to the bookmarks tab, and drives the
 * favourites page through its views. The tests cover listing and filtering, the letter
 * fast-scroller, unfavouriting a row, clearing all, CSV export and import through the document
 * picker, and bookmarking a row after a rewarded ad. State is built in the constructor, and JUnit
 * creates a new instance for each test method, so each test gets a fresh database and activity.
 * Asynchronous work is waited on with a polling settle helper, and results are checked both on
 * screen and in the repository.
 */
package app.quiz

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.data.DataTestSupport
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Dispatchers
import app.data.EntityRepository
import app.data.PreferenceRepository
import app.quiz2.ImportExportChooserCoroutine
import app.viewmodels.main.MainActivityViewModel
import com.google.android.gms.ads.StandInAdNetwork
import com.google.android.material.tabs.TabLayout
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.activities.MainActivity
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/** The Bookmarks page (tab 2 of the main screen), run from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    // App.onCreate ran before freshApp: its word list follows the fresh database again
    private val app = DataTestSupport.freshApp().also {
        (it as App).flow = EntityRepository.getInstance(it).entitiesFlow.shareIn(it.scope + Dispatchers.IO, SharingStarted.WhileSubscribed(), 1)
    }
    private val entities = EntityRepository.getInstance(app)
    /**
     * All ten are shipped idioms; the init waits until the page lists exactly this many titles.
     */
    private val marked = listOf("Break the ice", "Hit the sack", "Call it a day", "Cut corners", "Spill the beans",
        "Miss the boat", "On the fence", "Get out of hand", "When pigs fly", "A piece of cake")
    private val activity: Activity

    init {
        // The favourites are written before the activity starts, so the page loads all of them
        // when it opens.
        runBlocking { marked.forEach { entities.setFavByStringId(it) } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 2 brings the favourites page on screen, so the helpers below can find it.
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        // runCatching turns a failed read of the titles into false while the page or its adapter
        // is not ready, so polling goes on instead of the test failing.
        settle { runCatching { titles().size == marked.size }.getOrDefault(false) }
    }

    /**
     * Takes the first FavoritesFragment among the activity's fragments; every helper below starts
     * from it.
     */
    private fun page() = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().first()
    private fun <T : View> view(id: Int) = page().requireView().findViewById<T>(id)
    /**
     * Reads the adapter's current list, which is what the page shows after any search filter,
     * unlike the repository.
     */
    private fun titles() = page().entityListAdapter.currentList.map { it.title }
    /**
     * Reads the stored favourites straight from the repository, to compare them with what the page
     * shows.
     */
    private fun favourites() = runBlocking { entities.favoritesFlow.first().map { it.title } }
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this throws
     * if the row is off screen.
     */
    private fun row(position: Int) = view<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(position)!!.itemView
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun dialogText() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Fixes this class's arguments for the shared settle helper. settle { false } is used where
     * nothing marks the end of the work, so it waits without stopping early.
     */
    private fun settle(done: () -> Boolean) = settle(100, Duration.ofMillis(20), done)

    /** The import / export chooser's [button] asks Android for a document ([action]); the user picks [document]. */
    private fun pickDocument(button: Int, action: String, document: Uri) {
        // Opens the import/export chooser directly with the page's own view model and result
        // launchers, so the picked document comes back to this page.
        runBlocking { ImportExportChooserCoroutine(activity, page().viewModel, page().importLauncher, page().exportLauncher)() }
        dialog().getButton(button).performClick()
        // Runs the queued main-looper tasks, so the request started by the button is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The started-for-result intent shows which document action the chosen button asked for.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, request.action)
        // Hands back RESULT_OK with the document URI, as the system picker would, which starts the
        // page's import or export.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(document))
    }

    @Test
    fun listsFavouritesNewestFirstFilteredWithLetterIndicator() {
        assertEquals(favourites(), titles())
        // The expected order is the ten names in descending string order, from When pigs fly down
        // to A piece of cake.
        assertEquals(marked.sortedDescending(), titles())

        val scroller = view<FastScrollerView>(R.id.fastscroller)
        // The indicator's index in this list is used as its child index, which relies on the
        // children being laid out in the same order.
        val w = scroller.itemIndicatorsWithPositions.indexOfFirst { it.first == FastScrollItemIndicator.Text("W") }
        scroller.getChildAt(w).performClick()
        settle { false }
        // A holder exists only for a laid-out row, so a non-null one shows When pigs fly on screen
        // after the jump.
        assertTrue(view<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(titles().indexOf("When pigs fly")) != null)

        activity.findViewById<EditText>(R.id.search_box).setText("c")
        settle { titles().size == 2 }
        assertEquals(listOf("Cut corners", "Call it a day"), titles())
        activity.findViewById<EditText>(R.id.search_box).setText("boat")
        settle { titles().size == 1 }
        assertEquals(listOf("Miss the boat"), titles())
    }

    @Test
    fun unfavouriteFromARowRemovesIt() {
        // Row 0 is the first name in descending order, so clicking its heart removes that name
        // from both the page and the store.
        row(0).findViewById<View>(R.id.favorite_button).performClick()
        settle { titles().size == marked.size - 1 }
        assertEquals(marked.sortedDescending().drop(1), titles())
        assertEquals(marked.sortedDescending().drop(1), favourites())
    }

    @Test
    fun deleteAllAsksNoKeepsYesClears() {
        view<View>(R.id.fab).performClick()
        assertEquals("All Idioms will be removed. This can't be undone.", dialogText())
        // Choosing No must keep every favourite; settle { false } gives any wrongly started delete
        // time to run before the count is taken.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle { false }
        assertEquals(marked.size, favourites().size)

        view<View>(R.id.fab).performClick()
        // Choosing Yes clears the favourites, and the page list empties to match.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { titles().isEmpty() }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun importExportIsPremiumThenExportsAndImportsCsv() {
        // This button opens import/export; the dialog that appears is expected to name that
        // feature.
        view<View>(R.id.fab_random).performClick()
        settle { false }
        assertTrue(dialogText().startsWith("You are trying to use \"Import/Export\""))

        // behind the check: the chooser, and the picked documents coming back to the page
        val export = Uri.parse("content://docs/favourites.csv")
        val written = ByteArrayOutputStream()
        // The shadow content resolver serves this in-memory stream for the export URI, so the
        // written CSV can be read back.
        shadowOf(app.contentResolver).registerOutputStream(export, written)
        pickDocument(AlertDialog.BUTTON_POSITIVE, Intent.ACTION_CREATE_DOCUMENT, export)
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Export successful.", ShadowToast.getTextOfLatestToast())
        assertTrue(written.toString().startsWith("id,idiom,meaning,usage"))
        // One header line plus one line per favourite gives 11 lines after the final line end is
        // trimmed.
        assertEquals(marked.size + 1, written.toString().trim().lines().size)

        val import = Uri.parse("content://docs/mine.csv")
        // The shadow content resolver serves this text, a header and one custom-idiom row, when
        // the page opens the import URI.
        shadowOf(app.contentResolver).registerInputStream(import,
            ByteArrayInputStream("idiom,meaning,usage,added\nSpill the tea,Tell gossip,She spilled the tea.,1700000000000\n".toByteArray()))
        // The negative button takes the import path, so it asks to open a document instead of
        // creating one.
        pickDocument(AlertDialog.BUTTON_NEGATIVE, Intent.ACTION_OPEN_DOCUMENT, import)
        settle { ShadowToast.getTextOfLatestToast() == "Import successful." }
        assertEquals("Import successful.", ShadowToast.getTextOfLatestToast())
        val custom = runBlocking { entities.database.idiomDao().all.first() }
        // The imported row lands in the custom-idiom table, where it is the only entry.
        assertEquals(listOf("Spill the tea"), custom.map { it.title })
    }

    @Test
    fun bookmarkIsPremiumThenStoredUnderTheFavouritesKey() {
        // A long press on row 1 asks to bookmark it; the dialog that appears mentions Bookmarking.
        row(1).findViewById<View>(R.id.card).performLongClick()
        settle { false }
        assertTrue("\"Bookmarking\"" in dialogText())

        // With a rewarded ad filled for the app's ad unit and loaded through the main view model,
        // the dialog's neutral button is expected to grant the bookmark.
        StandInAdNetwork.fill(app.getString(R.string.rewarded_ad_id))
        ViewModelProvider(activity as AppCompatActivity)[MainActivityViewModel::class.java].loadRewardedAd()
        settle { false }
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // selectedPosition 1 shows that the adapter marked the long-pressed row as bookmarked.
        settle { page().entityListAdapter.selectedPosition == 1 }
        val id = page().entityListAdapter.currentList[1].id
        // The bookmarked id is stored under the favourites page's own bookmark key.
        val key = app.getString(R.string.PREF_BOOKMARKED_FAV_ENTITY_ID)
        settle { PreferenceRepository.getInstance(app).preferences.getInt(key, -1) == id }
        assertEquals(id, PreferenceRepository.getInstance(app).preferences.getInt(key, -1))
        val scroller = view<FastScrollerView>(R.id.fastscroller)
        // At the bookmarked row's position, the fast-scroller shows a heart icon in place of a
        // letter.
        settle { scroller.itemIndicatorsWithPositions.any { it.second == 1 && it.first is FastScrollItemIndicator.Icon } }
        assertEquals(FastScrollItemIndicator.Icon(R.drawable.ic_favorite_white_24dp), scroller.itemIndicatorsWithPositions.first { it.second == 1 }.first)
    }
}
