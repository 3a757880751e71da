/*
 * Drives the quiz flow under Robolectric: the main screen's quiz page and its settings dialog,
 * each quiz button's intent, a run of questions with its timer and sounds, the score page and its
 * buttons, and a retake from the review details. Every screen is built through open, which records
 * its controller so closeScreens can tear them all down in reverse order. Work that ends off the
 * main thread is awaited with settle, which idles the main looper until a condition holds, and the
 * assertions read the views only after that. Several tests write the settings they rely on before
 * opening any screen.
 */
package com.pellelio.xoftheday.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.DataTestSupport
import app.data.PreferenceRepository
import app.data.EntityRepository
import app.data.QuizDatabase
import app.data.getOptionFlagA
import app.data.getQuestionCount
import app.data.setQuizNumOfQues
import app.data.setQuizSource
import app.data.setQuizTickSound
import app.data.setQuizTimePerQues
import app.model.Entry
import app.quiz.QuizFragment
import com.google.android.gms.ads.StandInAdNetwork
import com.pellelio.idiomsandphrases.R
import com.pellelio.xoftheday.fragments.PostQuizFragment
import com.pellelio.xoftheday.fragments.RunQuizFragment
import com.pellelio.xoftheday.widget.settle
import data.idiom.insertEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import viewmodels.QuizViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    /**
     * JUnit builds a new instance for each test, so these fields, and the application they come
     * from, are made again for every test.
     */
    private val app = DataTestSupport.freshApp() as android.app.Application
    private val preferences = PreferenceRepository.getInstance(app)
    private val dao = QuizDatabase.factory.resolve(app).database.quizDao()
    /**
     * Holds the controllers in the order open created them, so closeScreens destroys the newest
     * screen first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * setup() takes the activity through create, start and resume before the controller is
     * recorded and returned. With a null intent Robolectric builds a default one.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().also { opened += it }

    /** A quiz left running would go on (and save) in a later test: close every screen opened. */
    @After
    fun closeScreens() = opened.asReversed().forEach { it.pause().stop().destroy() }

    /**
     * Room, the preferences and the sounds answer on their own threads: idle the main looper (its
     * clock going on by [step] each time) until [done] holds.
     */
    private fun settle(step: Duration = Duration.ZERO, done: () -> Boolean) = settle(150, step, done)

    /**
     * The quiz page's fragment exists only once the pager has laid out page 3, so settle waits for
     * it before first picks it out. requireView throws if that fragment has no view yet.
     */
    private fun quizPage(): View {
        val activity = open(MainActivity::class.java).get()
        activity.findViewById<ViewPager2>(R.id.viewpager).currentItem = 3
        settle { activity.supportFragmentManager.fragments.any { it is QuizFragment } }
        return activity.supportFragmentManager.fragments.first { it is QuizFragment }.requireView()
    }

    /** Starts the quiz the page's button [id] starts, as Android would start the intent it sends. */
    private fun startQuiz(id: Int): ActivityController<QuizActivity> {
        // Robolectric records the intent the button sends instead of launching anything;
        // nextStartedActivity takes it off that queue, and open builds QuizActivity with it.
        quizPage().findViewById<View>(id).performClick()
        return open(QuizActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /**
     * The nav host's child manager marks the fragment on show as its primary navigation fragment,
     * so this is null until a destination is shown. The cast throws if the container holds
     * anything but a NavHostFragment.
     */
    private fun screen(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Maps 0 to 3 onto the four option views; any other index throws.
     */
    private fun option(activity: Activity, index: Int) = activity.findViewById<View>(listOf(R.id.option0, R.id.option1, R.id.option2, R.id.option3)[index])

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun quizSettingsShowAndStoreTheChoices() {
        val page = quizPage()
        page.findViewById<View>(R.id.next_button).performClick()
        // The assertions below read the dialog only once its tick-sound box has been seen checked.
        settle { ShadowDialog.getLatestDialog()?.findViewById<CheckBox>(R.id.checkbox_tick_sound)?.isChecked == true }
        val dialog = ShadowDialog.getLatestDialog()
        val count = dialog.findViewById<Spinner>(R.id.spinner_question_count)
        // With nothing stored yet the dialog shows its defaults: 10 questions, 15 per question,
        // all idioms, and both sound boxes checked.
        assertEquals("10", count.selectedItem)
        assertEquals("15", dialog.findViewById<Spinner>(R.id.spinner_question_time).selectedItem)
        assertEquals("All idioms", dialog.findViewById<Spinner>(R.id.spinner_question_source).selectedItem)
        assertTrue(dialog.findViewById<CheckBox>(R.id.checkbox_answer_pick_sound).isChecked)
        // the spinners' first callbacks store nothing
        assertFalse(preferences.preferences.contains(app.getString(R.string.PREF_QUIZ_NUM_OF_QUES_KEY)))

        // 15 by mistake, then the value the dialog opened with again: that one is stored
        count.setSelection(2)
        // Index 2 of the count spinner holds 15 and index 1 holds 10. The write happens off the
        // main thread, so settle polls the stored count through runBlocking until it reads 15.
        settle { runBlocking { getQuestionCount(preferences) } == 15 }
        count.setSelection(1)
        // This click unchecks the tick-sound box.
        dialog.findViewById<CheckBox>(R.id.checkbox_tick_sound).performClick()
        // settle waits for both writes: the count back at 10 and getOptionFlagA reading false.
        settle { runBlocking { getQuestionCount(preferences) } == 10 && !runBlocking { getOptionFlagA(preferences) } }
        assertEquals(10, runBlocking { getQuestionCount(preferences) })
        assertFalse(runBlocking { getOptionFlagA(preferences) })
        dialog.dismiss()

        page.findViewById<View>(R.id.next_button).performClick()
        // Waiting for a latest dialog other than the dismissed one, with its count spinner's
        // adapter set, makes the checks below read the reopened dialog.
        settle { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.spinner_question_count).adapter != null }
        val again = ShadowDialog.getLatestDialog()
        // The reopened dialog shows what was stored, not the defaults.
        assertEquals("10", again.findViewById<Spinner>(R.id.spinner_question_count).selectedItem)
        assertFalse(again.findViewById<CheckBox>(R.id.checkbox_tick_sound).isChecked)
    }

    @Test
    fun eachQuizButtonStartsItsQuizType() {
        val page = quizPage()
        // Each pair is a button and the quiz type it must put in the intent: the idiom and
        // favorite buttons give 0, the secondary and tertiary buttons give 1. The default of -1
        // makes a missing extra fail the check.
        for ((id, type) in listOf(R.id.idiom_button to 0, R.id.favorite_button to 0, R.id.secondary_button to 1, R.id.tertiary_button to 1)) {
            page.findViewById<View>(id).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(QuizActivity::class.java.name, intent.component?.className)
            assertEquals(type, intent.getIntExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", -1))
        }
        // A MainActivity started with "quiz" set to "1" starts QuizActivity by itself, with type
        // 0.
        open(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("quiz", "1"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, intent.component?.className)
        assertEquals(0, intent.getIntExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", -1))
    }

    @Test
    fun aQuizOfThreeQuestionsScoresRightWrongAndTimeout() {
        // the tick sound is on, whatever an earlier test's settings left in the preferences file
        runBlocking { setQuizNumOfQues(preferences, 3); setQuizTimePerQues(preferences, 10); setQuizTickSound(preferences, true) }
        val controller = startQuiz(R.id.idiom_button)
        val activity = controller.get()
        // The quiz counts as ready once the run screen's view model holds a current question.
        settle { (screen(activity) as? RunQuizFragment)?.runQuizViewModel?.questionLive?.value != null }
        val quizViewModel = ViewModelProvider(activity)[QuizViewModel::class.java]
        // The SoundPool's shadow records every raw resource played through it.
        val sounds = shadowOf(quizViewModel.soundPlayer.soundEffects.soundPool)
        val questions = quizViewModel.questions.list
        assertEquals(3, questions.size)
        // type 0 asks the idiom with four meanings, one right
        assertEquals(questions[0].text, text(activity, R.id.question_text))
        // The four options are all different.
        assertEquals(4, questions[0].options.toSet().size)
        // The options show in list order, so the fourth view shows options[3].
        assertEquals(questions[0].options[3], text(activity, R.id.option3))

        // the timer counts down, and stands while the screen is paused
        assertEquals("10 s", text(activity, R.id.counter_text))
        // idleFor moves the looper's clock on by one second and runs what falls due in it, so the
        // counter goes from 10 s to 9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("9 s", text(activity, R.id.counter_text))
        settle { sounds.wasResourcePlayed(R.raw.tick) }
        assertTrue(sounds.wasResourcePlayed(R.raw.tick))
        // Three seconds pass while paused, and after resume the counter still reads 9 s.
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.resume()
        assertEquals("9 s", text(activity, R.id.counter_text))

        // The question's index is its right option, so this answer is right and the next question
        // shows at once.
        option(activity, questions[0].index).performClick()
        assertEquals(questions[1].text, text(activity, R.id.question_text))
        // (index + 1) % 4 always names a wrong option: for an index of 3 it gives 0.
        option(activity, (questions[1].index + 1) % 4).performClick()
        assertEquals(questions[2].text, text(activity, R.id.question_text))
        // the third times out (each tick's sound plays off the main thread)
        settle(Duration.ofSeconds(1)) { screen(activity) is PostQuizFragment && text(activity, R.id.message_view).isNotEmpty() }
        // One right, one wrong and one timed out give 1 of 3.
        assertEquals("1 / 3", text(activity, R.id.score_view))
        assertEquals("Not bad. Just a little more practice!", text(activity, R.id.message_view))
        // The stored entry holds the quiz type, the right answers and the total: 0, 1 and 3.
        assertEquals(listOf(0, 1, 3), runBlocking { quizViewModel.loadEntry() }.let { listOf(it.quizType, it.correct, it.total) })
        // The run played the right-answer sound, the wrong-answer sound and the victory sound.
        assertTrue(sounds.wasResourcePlayed(R.raw.correcto) && sounds.wasResourcePlayed(R.raw.wrong) && sounds.wasResourcePlayed(R.raw.victory))
    }

    @Test
    fun aBookmarksQuizAsksTheFavouritesOnly() {
        // Source "1" limits the questions to favourites, and only this one idiom is marked as a
        // favourite.
        runBlocking { setQuizSource(preferences, "1"); EntityRepository.getInstance(app).setFavByStringId("Break the ice") }
        val activity = startQuiz(R.id.tertiary_button).get()
        settle { (screen(activity) as? RunQuizFragment)?.runQuizViewModel?.questionLive?.value != null }
        // type 1 asks the meaning, with idioms as the options
        val quiz = ViewModelProvider(activity)[QuizViewModel::class.java].questions.list
        assertEquals(1, quiz.size)
        // In type 1 the right option is the favourite idiom itself.
        assertEquals("Break the ice", quiz[0].options[quiz[0].index])
        assertEquals(quiz[0].text, text(activity, R.id.question_text))
    }

    @Test
    fun theScorePageMessageFollowsTheScore() {
        // QuizActivity is opened straight from an intent of type 0, with no quiz played.
        val activity = open(QuizActivity::class.java, Intent(app, QuizActivity::class.java).putExtra("KEY_QUIZ_ACTIVITY_QUIZ_TYPE", 0)).get()
        val quizViewModel = ViewModelProvider(activity)[QuizViewModel::class.java]
        // Each pair is a score out of 3 and the message the score page must show for it.
        for ((correct, message) in listOf(3 to "Flawless!", 2 to "You're good at this!", 1 to "Not bad. Just a little more practice!", 0 to "Hard Luck.")) {
            // The score page reads currentEntry, so it is set before each navigation.
            quizViewModel.currentEntry = Entry(0, correct, 3)
            (screen(activity) as Fragment).findNavController().navigate(R.id.fragmentPostQuiz)
            settle { screen(activity) is PostQuizFragment && text(activity, R.id.message_view).isNotEmpty() }
            assertEquals(message, text(activity, R.id.message_view))
        }

        // left for the details while the score still loads, the page neither crashes nor misses it
        val crashes = mutableListOf<Throwable>()
        // Uncaught exceptions on this thread are collected rather than ending the test, and the
        // old handler is put back at the end.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // With currentEntry null the score page has to load the stored entry, here 1 of 2, from
        // the database.
        runBlocking { dao.insertEntry(Entry(0, 1, 2)) }
        quizViewModel.currentEntry = null
        val pages = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager
        (screen(activity) as Fragment).findNavController().navigate(R.id.fragmentPostQuiz)
        // executePendingTransactions makes each navigation take effect at once, so the details
        // page opens while the score page's load is still running.
        pages.executePendingTransactions()
        (screen(activity) as Fragment).findNavController().navigate(R.id.quizReviewDetailFragment, Bundle().apply { putBoolean("ALLOW_RETAKE", false) })
        pages.executePendingTransactions()
        settle { activity.findViewById<View>(R.id.retake_button) != null }
        // Back returns to the score page, which must still show the stored score.
        activity.onBackPressedDispatcher.onBackPressed()
        settle { screen(activity) is PostQuizFragment && text(activity, R.id.message_view).isNotEmpty() }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("1 / 2", text(activity, R.id.score_view))
    }

    @Test
    fun scorePageButtonsReviewRetryNextRateAndDone() {
        // Two questions, so each run below takes two answers.
        runBlocking { setQuizNumOfQues(preferences, 2) }
        // Each of the three runs below loads one interstitial ad.
        repeat(3) { StandInAdNetwork.fill(app.getString(R.string.interstitial_ad_id)) } // each run loads one
        val activity = startQuiz(R.id.secondary_button).get()
        val quizViewModel = ViewModelProvider(activity)[QuizViewModel::class.java]
        val quiz = quizViewModel.questions
        fun play() {
            settle { (screen(activity) as? RunQuizFragment)?.runQuizViewModel?.questionLive?.value != null }
            // Option 0 is clicked for each of the two questions, whichever option is right.
            repeat(2) { option(activity, 0).performClick() }
            settle { screen(activity) is PostQuizFragment && text(activity, R.id.message_view).isNotEmpty() }
        }
        play()
        // The first run's list is kept to compare by identity after retry and next.
        val first = quiz.list

        // The rate button first sends a market intent for this package.
        activity.findViewById<View>(R.id.rate_button).performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        // With checkActivities(true), starting an intent that no activity resolves throws. Only
        // the web intent is registered as resolvable, so the second click must fall back to the
        // store's web page.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "web"; name = "Web" } })
        activity.findViewById<View>(R.id.rate_button).performClick()
        assertEquals(web.dataString, shadowOf(app).nextStartedActivity.dataString)
        shadowOf(app).checkActivities(false)

        // Review opened from the score page hides the retake button.
        activity.findViewById<View>(R.id.review_button).performClick()
        settle { activity.findViewById<View>(R.id.retake_button) != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.retake_button).visibility)
        activity.onBackPressedDispatcher.onBackPressed()

        settle { screen(activity) is PostQuizFragment && text(activity, R.id.message_view).isNotEmpty() }
        // Retry replays the very same list object.
        activity.findViewById<View>(R.id.retry_button).performClick()
        play()
        assertTrue(quiz.list === first)

        // Next builds a new list, of the other quiz type, 1.
        activity.findViewById<View>(R.id.next_button).performClick()
        play()
        assertTrue(quiz.list !== first && quiz.quizType == 1)

        // done shows the interstitial ad loaded during the quiz, once, and leaves
        assertTrue(quizViewModel.interstitialAd != null)
        // The start button shows the loaded ad, clears interstitialAd and finishes the activity.
        activity.findViewById<View>(R.id.start_button).performClick()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing && quizViewModel.interstitialAd == null)
    }

    @Test
    fun retakeFromTheReviewDetailsRunsAQuizOfThatType() {
        // One stored entry of type 1, and a setting of two questions per quiz.
        runBlocking { setQuizNumOfQues(preferences, 2); dao.insertEntry(Entry(1, 2, 3)) }
        val activity = open(ReviewActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The history list shows the one stored entry.
        settle { list.childCount == 1 }
        list.getChildAt(0).performClick()
        settle { activity.findViewById<View>(R.id.retake_button)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.retake_button).performClick()
        settle { (screen(activity) as? RunQuizFragment)?.runQuizViewModel?.questionLive?.value != null }
        val quiz = ViewModelProvider(activity)[QuizViewModel::class.java].questions
        // The retake takes its quiz type from the entry and its size from the question-count
        // setting.
        assertEquals(1, quiz.quizType)
        assertEquals(2, quiz.list.size)
    }
}
