/*
 * Checks the random-idiom page, which is pager item 1 of MainActivity, and the two objects that
 * pick its idiom. The first test reads the card's texts against the view model's words, then
 * refreshes the card and shares, speaks and searches with the word shown. The second test calls
 * RandomEntitySelector and EntityListCoroutine directly on a bare RandomViewModel, with no
 * activity involved.
 */
package app.quiz

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.data.DataTestSupport
import app.data.EntityInfo
import app.quiz2.EntityListCoroutine
import app.viewmodels.RandomEntitySelector
import app.viewmodels.RandomViewModel
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.App
import com.pellelio.xoftheday.activities.MainActivity
import com.pellelio.xoftheday.widget.settle
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import model.Idiom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RandomCardTest {
    private val app = DataTestSupport.freshApp() as android.app.Application

    /**
     * Passes a count of 150 to the shared settle.
     */
    private fun settle(done: () -> Boolean) = settle(150, done = done)

    @Test
    fun cardShowsAnIdiomOfTheListRefreshesSharesPronouncesAndSearches() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting item 1 makes the pager create the RandomFragment page.
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        // Waits until the card has a non-empty word, so that its other texts are bound too.
        settle { activity.supportFragmentManager.fragments.any { it is RandomFragment && it.view?.findViewById<TextView>(R.id.word_text)?.text?.isNotEmpty() == true } }
        val card = activity.supportFragmentManager.fragments.first { it is RandomFragment }.requireView()
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        val words = activity.viewModel.words.value
        // Maps the displayed title back to its Idiom, so meaning and usage can be checked against
        // the data.
        val shown = words.first { it.title == text(R.id.word_text) } as Idiom
        assertEquals(shown.meaning, text(R.id.meaning_text))
        assertEquals(shown.usage, text(R.id.usage_text))
        assertEquals(View.GONE, card.findViewById<View>(R.id.progress).visibility)

        // Refresh must put a different word on the card; the new one is used for the remaining
        // actions.
        card.findViewById<View>(R.id.refresh_button).performClick()
        settle { text(R.id.word_text) != shown.idiom }
        assertNotEquals(shown.idiom, text(R.id.word_text))
        val next = text(R.id.word_text)

        card.findViewById<View>(R.id.share_button).performClick()
        // The shared text is the word alone.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals(next, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        card.findViewById<View>(R.id.item_button).performClick()
        settle { false }
        assertEquals(next, shadowOf((app as App).textToSpeech).lastSpokenText)

        // The entity button copies the word into the main search box and turns search on in the
        // view model.
        card.findViewById<View>(R.id.entity_button).performClick()
        settle { activity.binding.searchBox.text.toString() == next }
        assertTrue(activity.viewModel.searchActive.value)
        assertEquals(next, activity.binding.searchBox.text.toString())
    }

    @Test
    fun pickWrapsTheIndexAndRefreshNeedsTwoIdioms() = runBlocking {
        val viewModel = RandomViewModel()
        val list: List<EntityInfo> = listOf(Idiom("a", "", ""), Idiom("b", "", ""), Idiom("c", "", ""))
        // An empty list gives null. For three idioms and index 4 the pick is 4 mod 3 = 1, which is
        // "b".
        assertNull(RandomEntitySelector(viewModel, null)(emptyList(), 4))
        assertEquals("b", RandomEntitySelector(viewModel, null)(list, 4)?.title)

        // With a single idiom a refresh leaves the index at 7, since refreshing needs at least two
        // idioms.
        viewModel.indexFlow.value = 7
        EntityListCoroutine(flowOf(list.take(1)), viewModel, null)(this)
        assertEquals(7, viewModel.indexFlow.value)
        // With three idioms, each run must leave the index at a value other than the previous
        // index taken mod 3.
        repeat(5) {
            val before = viewModel.indexFlow.value.mod(3)
            EntityListCoroutine(flowOf(list), viewModel, null)(this)
            assertNotEquals(before, viewModel.indexFlow.value)
        }
    }
}
