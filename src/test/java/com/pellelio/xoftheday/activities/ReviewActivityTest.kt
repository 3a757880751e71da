/*
 * Checks the quiz history: the quiz page view model's review button, the list of past quizzes with
 * the newest first, the delete-all confirmation, and the details page with its retake button.
 * Entries are written straight through the quiz DAO, and settle idles the main looper until Room's
 * answers reach the views.
 */
package com.pellelio.xoftheday.activities

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.DataTestSupport
import app.data.QuizDatabase
import app.model.Entry
import com.pellelio.xoftheday.widget.settle
import data.idiom.insertEntry
import app.quiz2.QuizFragmentViewModel
import app.quiz2.handleQuizReviewClick
import com.pellelio.idiomsandphrases.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {
    private val app = DataTestSupport.freshApp() as android.app.Application
    private val dao = QuizDatabase.factory.resolve(app).database.quizDao()

    /** Room answers on its own threads: idle the main looper until [done] holds. */
    private fun settle(done: () -> Boolean) = settle(100, done = done)

    /**
     * -1 while the list has no adapter, so an empty history, 0, can be told apart from a list not
     * yet set up.
     */
    private fun count(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: -1

    /**
     * Collects every TextView's text depth first in child order, so each row gives its title
     * before its score.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun reviewButtonToastsWithoutQuizzesElseOpensReview() = runBlocking {
        val activity = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        val viewModel = QuizFragmentViewModel(app)
        // With no entries the click shows a toast and starts nothing.
        viewModel.handleQuizReviewClick(activity)
        assertEquals(app.getString(R.string.NO_QUIZZES_TAKEN_YET), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        dao.insertEntry(Entry(0, 1, 3))
        viewModel.handleQuizReviewClick(activity)
        assertEquals(ReviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun listNewestFirstDetailsAndDeleteAll() {
        val empty = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        // Both checks must hold: an empty adapter and the empty view shown.
        settle { count(empty) == 0 && empty.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_view).visibility)

        // The type 0 entry is inserted first, so the list showing type 1 on top means newest
        // first.
        runBlocking { dao.insertEntry(Entry(0, 1, 3)); dao.insertEntry(Entry(1, 2, 2)) }
        val activity = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        settle { count(activity) == 2 && list.childCount == 2 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(listOf("Quiz type 1", "2 / 2", "Quiz type 0", "1 / 3"), texts(list))

        // no keeps the history, yes empties it
        activity.findViewById<View>(R.id.delete_button).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Remove All Quiz History" in texts(ask.window!!.decorView))
        // A condition that never holds keeps settle idling through all its rounds, so anything the
        // negative button queued has run before the count is checked.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle { false }
        assertEquals(2, count(activity))
        activity.findViewById<View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { count(activity) == 0 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view).visibility)
    }

    @Test
    fun tappingAQuizShowsItsDetailsWithRetake() {
        runBlocking { dao.insertEntry(Entry(1, 2, 3)) }
        val activity = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        settle { list.childCount == 1 }
        list.getChildAt(0).performClick()
        settle { activity.findViewById<View>(R.id.title_text) != null }
        // The title joins the quiz type with the right answers and the total: type 1, 2 of 3.
        assertEquals("Quiz type 1: 2 / 3", activity.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.retake_button).visibility)
    }
}
