/*
 * Stands in for com.reddit:indicator-fast-scroll's FastScrollerView (the library is not served
 * here): a vertical index beside a RecyclerView. It lists the distinct indicators the adapter gives
 * for its positions (each at the first position giving it), rebuilds them when the adapter's data
 * changes, and a tap on one calls the selected callbacks (and scrolls there itself when asked to).
 */
package com.reddit.indicatorfastscroll

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * An indicator here is selected only by a tap, through its click listener, unlike the library's
 * view, which also selects whichever indicator lies under a finger dragged along the scroller. Its
 * indicators are also plain TextViews and ImageViews that ignore the style attributes in attrs,
 * which the library's view reads for their color, text appearance and padding.
 */
class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()

    /** The indicators shown, each with the list position it stands for. */
    val itemIndicatorsWithPositions: MutableList<Pair<FastScrollItemIndicator, Int>> = ArrayList()

    private var recyclerView: RecyclerView? = null
    private lateinit var getItemIndicator: (Int) -> FastScrollItemIndicator?
    private var showIndicator: ((FastScrollItemIndicator, Int, Int) -> Boolean)? = null
    private var useDefaultScroller = true
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = postUpdate()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = postUpdate()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = postUpdate()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = postUpdate()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = postUpdate()
    }
    private var updatePosted = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setupWithRecyclerView(
        recyclerView: RecyclerView,
        getItemIndicator: (Int) -> FastScrollItemIndicator?,
        showIndicator: ((FastScrollItemIndicator, Int, Int) -> Boolean)? = null,
        useDefaultScroller: Boolean = true,
    ) {
        check(this.recyclerView == null) { "Only set this view's RecyclerView once!" }
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        this.showIndicator = showIndicator
        this.useDefaultScroller = useDefaultScroller
        val adapter = checkNotNull(recyclerView.adapter) { "The RecyclerView needs its adapter first" }
        adapter.registerAdapterDataObserver(dataObserver)
        updateItemIndicators()
    }

    private fun postUpdate() {
        if (updatePosted) return
        updatePosted = true
        post {
            updatePosted = false
            updateItemIndicators()
        }
    }

    private fun updateItemIndicators() {
        val count = recyclerView?.adapter?.itemCount ?: 0
        val seen = HashSet<FastScrollItemIndicator>()
        val found = (0 until count).mapNotNull { position ->
            getItemIndicator(position)?.takeIf { seen.add(it) }?.let { it to position }
        }
        itemIndicatorsWithPositions.clear()
        found.filterIndexedTo(itemIndicatorsWithPositions) { index, (indicator, _) ->
            showIndicator?.invoke(indicator, index, found.size) ?: true
        }
        removeAllViews()
        itemIndicatorsWithPositions.forEach { (indicator, position) ->
            val view = when (indicator) {
                is FastScrollItemIndicator.Icon -> ImageView(context).apply { setImageResource(indicator.iconRes) }
                is FastScrollItemIndicator.Text -> TextView(context).apply {
                    text = indicator.text
                    gravity = Gravity.CENTER
                }
            }
            view.setOnClickListener { selectItemIndicator(indicator, (it.top + it.bottom) / 2, position) }
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun selectItemIndicator(indicator: FastScrollItemIndicator, centerY: Int, position: Int) {
        if (useDefaultScroller) {
            recyclerView?.run {
                stopScroll()
                scrollToPosition(position)
            }
        }
        itemIndicatorSelectedCallbacks.toList().forEach {
            it.onItemIndicatorSelected(indicator, centerY, position)
        }
    }
}
