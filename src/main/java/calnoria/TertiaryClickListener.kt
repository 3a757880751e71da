package calnoria

import android.view.View
import androidx.fragment.app.Fragment
import model.Idiom

/**
 * The share button of an idiom row (the layout of span type 0): shares the idiom (kind 0, made by
 * IdiomAdapter for each row), and a quiz button of the quiz page: starts a quiz of type 1 (the
 * meaning asked, its idiom picked) (kind 1, made by QuizFragment).
 */
class TertiaryClickListener private constructor(target: Any, value: Any, kind: Int) : KindClickListener(target, value, kind) {
    constructor(listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom, kind: Int) : this(listeners as Any, idiom, kind)

    constructor(fragment: Fragment, viewModelLazy: Lazy<*>, kind: Int) : this(fragment as Any, viewModelLazy, kind)

    override fun onRowClick(view: View, listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom) = listeners.onShareWordClickCallback(idiom)

    override fun onQuizPageClick(fragment: Fragment, viewModelLazy: Lazy<*>) = fragment.startQuiz(1)
}
