package calnoria

import android.view.View
import androidx.fragment.app.Fragment
import model.Idiom

/**
 * The pronounce button of an idiom row: speaks the idiom (kind 0, made by IdiomAdapter for each
 * row), and the idiom quiz button of the quiz page: starts a quiz of type 0 (the idiom asked, its
 * meaning picked) (kind 1, made by QuizFragment).
 */
class IdiomClickListener private constructor(target: Any, value: Any, kind: Int) : KindClickListener(target, value, kind) {
    constructor(listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom, kind: Int) : this(listeners as Any, idiom, kind)

    constructor(fragment: Fragment, viewModelLazy: Lazy<*>, kind: Int) : this(fragment as Any, viewModelLazy, kind)

    override fun onRowClick(view: View, listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom) = listeners.onItemClickCallback(idiom.title)

    override fun onQuizPageClick(fragment: Fragment, viewModelLazy: Lazy<*>) = fragment.startQuiz(0)
}
