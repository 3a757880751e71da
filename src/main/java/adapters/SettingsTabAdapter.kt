package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.quiz.CustomEntityFragment
import app.quiz.EntityFragment
import app.quiz.FavoritesFragment
import app.quiz.QuizFragment
import app.quiz.RandomFragment

/**
 * The main screen's pages, in tab order: the idiom list (english), the idiom card of the day
 * (hindi; the word-of-the-day notification opens it), the bookmarks, the quiz page and the user's
 * own idioms. Every screen of the main activity is one of them.
 */
class SettingsTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = PAGE_COUNT

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> EntityFragment()
        1 -> RandomFragment()
        2 -> FavoritesFragment()
        3 -> QuizFragment()
        else -> CustomEntityFragment()
    }

    companion object {
        const val PAGE_COUNT = 5
    }
}
