/*
 * Drives the custom-idiom page of the main activity: adding idioms through the add dialog, listing
 * them newest first with an empty state, deleting them all after a confirmation, and exporting
 * them as CSV to a document the user picks. The constructor resets the database for each test.
 * page() builds a new main activity, moves its view pager to the custom page, and stores that
 * activity for the export helper. Results are checked in the page's views, in toasts, and in the
 * DAO's rows.
 */
package app.quiz

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.DataTestSupport
import app.data.EntityRepository
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.activities.MainActivity
import com.pellelio.xoftheday.widget.settle
import data.idiom.insert
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.CustomIdiom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ui.settings.SettingsListener
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CustomEntriesTest {
    private val app = DataTestSupport.freshApp() as android.app.Application
    private val dao = EntityRepository.getInstance(app).database.idiomDao()
    /**
     * Set by page(); the export helper reads started activities from it, so page() has to run
     * before any export.
     */
    private lateinit var activity: Activity

    private fun settle(done: () -> Boolean) = settle(150, done = done)

    private fun page(): CustomEntityFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity = main
        // Pager item 4 is the custom-idiom page; the settle waits until its fragment exists and
        // has a view.
        main.findViewById<ViewPager2>(R.id.viewpager).currentItem = 4
        settle { main.supportFragmentManager.fragments.any { it is CustomEntityFragment && it.view != null } }
        return main.supportFragmentManager.fragments.first { it is CustomEntityFragment } as CustomEntityFragment
    }

    /**
     * Reads the word of each row that is laid out, in screen order; rows outside the visible area
     * are not included.
     */
    private fun words(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.word_text).text.toString() }

    /**
     * Fills the three fields of the add dialog, presses the positive button, and waits for the
     * given toast. The toast is the only sign here of which path the save took.
     */
    private fun add(fragment: CustomEntityFragment, word: String, meaning: String, toast: String) {
        fragment.binding.fabAdd.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_word)!!.setText(word)
        dialog.findViewById<EditText>(R.id.input_meaning)!!.setText(meaning)
        // Usage is always filled, so whether a field counts as empty depends only on the word and
        // meaning passed in.
        dialog.findViewById<EditText>(R.id.input_usage)!!.setText("usage of $word")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { ShadowToast.getTextOfLatestToast() == toast }
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addSavesWithTimeAndRefusesAnEmptyFieldOrASavedWord() {
        val fragment = page()
        // The clock readings taken around the add bound the added time that is stored.
        val before = System.currentTimeMillis()
        add(fragment, "Break a leg", "Good luck.", "\"Break a leg\" saved.")
        val saved = runBlocking { dao.getAll().first() }.single()
        assertEquals(listOf("Break a leg", "Good luck.", "usage of Break a leg"), listOf(saved.idiom, saved.meaning, saved.usage))
        assertTrue(saved.added in before..System.currentTimeMillis())

        // A meaning of a single space counts as empty, so this idiom is refused.
        add(fragment, "Spill the beans", " ", "Please enter the idiom and its meaning.")
        // Saving a word that is already stored is refused, whatever meaning comes with it.
        add(fragment, "Break a leg", "Another meaning.", "\"Break a leg\" is already saved.")
        // Only the first meaning remains, so neither refused add wrote or changed a row.
        assertEquals(listOf(saved.meaning), runBlocking { dao.getAll().first() }.map { it.meaning })
    }

    @Test
    fun listNewestFirstWithEmptyStateDeleteAllAndProFlag() {
        val fragment = page()
        val list = fragment.binding.recyclerView
        // The table is empty, so the empty view shows.
        settle { fragment.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
        // billing answers unpaid: the list is disabled; a pro answer enables it
        assertFalse(fragment.entityListAdapter.enabled)
        // Feeding true to the settings listener is the pro answer, and it enables the adapter.
        SettingsListener(fragment, 0).onChanged(true)
        assertTrue(fragment.entityListAdapter.enabled)

        runBlocking {
            // The rows are inserted through the DAO while the page is open, so the list has to
            // update from the database.
            dao.insert(CustomIdiom(word = "Old one", meaning = "m", usage = "u", added = 100))
            dao.insert(CustomIdiom(word = "New one", meaning = "m", usage = "u", added = 200))
        }
        settle { list.childCount == 2 }
        // Newest first by added: 200 comes before 100.
        assertEquals(listOf("New one", "Old one"), words(list))
        assertEquals(View.GONE, fragment.binding.emptyView.visibility)
        // A custom row shows its label.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.custom_label).visibility)

        fragment.binding.fabDelete.performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        // AppCompat's alertTitle view holds the dialog's title text.
        assertEquals("Delete all custom Idioms?", ask.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // settle { false } gives any wrongly started deletion time to run before the rows are
        // counted.
        settle { false }
        assertEquals(2, list.childCount)
        fragment.binding.fabDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { list.childCount == 0 }
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
    }

    @Test
    fun exportWritesCsvToThePickedDocumentElseToastsTheFailure() {
        // Inserted before page() builds the activity, so the export has a row to write.
        runBlocking { dao.insert(CustomIdiom(word = "Hit the sack", meaning = "Go to bed.", usage = "u", added = 5)) }
        val fragment = page()
        fun export(uri: Uri, toast: String) {
            fragment.binding.fabExport.performClick()
            settle { false }
            // The export button's document request is checked for the create-document action and
            // the CSV MIME type.
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
            assertEquals("text/csv", request.intent.type)
            // Answering RESULT_OK with the given URI makes the page try to write the CSV there.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
            settle { ShadowToast.getTextOfLatestToast() == toast }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // the document provider's stream for the picked document
        val document = Uri.parse("content://documents/custom.csv")
        val written = ByteArrayOutputStream()
        // The shadow content resolver gives the page this in-memory stream for the picked URI.
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        export(document, "Export successful.")
        // Blank lines and trailing whitespace are dropped, so the check holds for any line ending;
        // the added time is written as the plain number 5.
        assertEquals(listOf("idiom,meaning,usage,added", "Hit the sack,Go to bed.,u,5"), written.toString().lines().filter { it.isNotEmpty() }.map { it.trim() })
        // Nothing is registered for this URI, and the page is expected to report that it could not
        // open the file.
        export(Uri.parse("content://nobody/custom.csv"), "Export failed, unable to open file.")
    }
}
