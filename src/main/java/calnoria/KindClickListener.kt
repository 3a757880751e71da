package calnoria

import android.view.View
import androidx.fragment.app.Fragment
import model.Idiom

/**
 * What calnoria's item listeners share: kind 0 acts for an idiom row on IdiomAdapter's callbacks,
 * any other kind for a quiz page button on its fragment and the view-model lazy.
 */
abstract class KindClickListener protected constructor(
    private val target: Any,
    private val value: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> onRowClick(view, target as IdiomAdapter.IdiomCallbacks, value as Idiom)
            else -> onQuizPageClick(target as Fragment, value as Lazy<*>)
        }
    }

    protected abstract fun onRowClick(view: View, listeners: IdiomAdapter.IdiomCallbacks, idiom: Idiom)

    protected abstract fun onQuizPageClick(fragment: Fragment, viewModelLazy: Lazy<*>)
}
