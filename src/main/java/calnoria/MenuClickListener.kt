package calnoria

import android.view.View
import androidx.fragment.app.Fragment
import model.Idiom
import android.widget.PopupMenu
import com.pellelio.idiomsandphrases.R

/**
 * The more button of an idiom row: a menu of similar (the similar idioms) and report (kind 0, made
 * by IdiomAdapter for each row), and the past quizzes button of the quiz page: opens the quiz
 * review (kind 1, made by QuizFragment).
 */
class MenuClickListener private constructor(target: Any, value: Any, kind: Int) : KindClickListener(target, value, kind) {
    constructor(listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom, kind: Int) : this(listeners as Any, idiom, kind)

    constructor(fragment: Fragment, viewModelLazy: Lazy<*>, kind: Int) : this(fragment as Any, viewModelLazy, kind)

    override fun onRowClick(view: View, listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom) {
        val popup = PopupMenu(view.context, view)
        popup.menu.add(0, R.string.similar, 0, R.string.similar)
        popup.menu.add(0, R.string.report, 1, R.string.report)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.string.similar -> listeners.onShowSimilarClickCallback(idiom)
                else -> listeners.onScoreClickCallback(idiom)
            }
            true
        }
        popup.show()
    }

    override fun onQuizPageClick(fragment: Fragment, viewModelLazy: Lazy<*>) = fragment.openQuizReview(viewModelLazy)
}
