/*
 * Stands in for com.reddit:indicator-fast-scroll's FastScrollerThumbView (the library is not served
 * here): beside the fast scroller it shows the indicator last selected, at that indicator's height.
 */
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Style attributes passed in attrs, such as the thumb's color or text appearance, only reach
 * FrameLayout in this stub and style nothing, unlike the library's thumb view, which reads them to
 * draw itself.
 */
class FastScrollerThumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), FastScrollerView.ItemIndicatorSelectedCallback {

    private val textView = TextView(context).apply { gravity = Gravity.CENTER }
    private val iconView = ImageView(context)

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        textView.visibility = View.GONE
        iconView.visibility = View.GONE
    }

    fun setupWithFastScroller(fastScrollerView: FastScrollerView) {
        fastScrollerView.itemIndicatorSelectedCallbacks += this
    }

    override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int) {
        val shown = when (indicator) {
            is FastScrollItemIndicator.Text -> textView.also { it.text = indicator.text }
            is FastScrollItemIndicator.Icon -> iconView.also { it.setImageResource(indicator.iconRes) }
        }
        textView.visibility = if (shown === textView) View.VISIBLE else View.GONE
        iconView.visibility = if (shown === iconView) View.VISIBLE else View.GONE
        shown.translationY = (indicatorCenterY - shown.height / 2).toFloat()
    }
}
