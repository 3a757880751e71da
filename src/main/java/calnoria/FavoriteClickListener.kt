package calnoria

import android.view.View
import androidx.fragment.app.Fragment
import model.Idiom

/**
 * The favourite button of an idiom row: marks or unmarks the idiom as a favourite (kind 0, made by
 * IdiomAdapter for each row), and a quiz button of the quiz page: starts a quiz of type 0 (the
 * idiom asked, its meaning picked) (kind 1, made by QuizFragment).
 */
class FavoriteClickListener private constructor(
    private val target: Any,
    private val value: Any,
    private val kind: Int,
) : View.OnClickListener {
    constructor(listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom, kind: Int) : this(listeners as Any, idiom, kind)

    constructor(fragment: Fragment, viewModelLazy: Lazy<*>, kind: Int) : this(fragment as Any, viewModelLazy, kind)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val idiom = value as Idiom
                (target as IdiomAdapter.IdiomCallbacks).onFavClicked(idiom)
            }
            else -> {
                val fragment = target as Fragment
                fragment.startQuiz(0)
            }
        }
    }
}
