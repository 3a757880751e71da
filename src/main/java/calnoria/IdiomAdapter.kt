package calnoria

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellelio.idiomsandphrases.R
import databinding.ListItemEntityBinding
import model.CustomIdiom
import model.Idiom
import com.reddit.indicatorfastscroll.FastScrollItemIndicator as ItemIndicator
import logging.Logger
import app.data.EntityInfo

class IdiomAdapter(
    val context: Context,
    val listeners: IdiomCallbacks,
    val spanType: Short,
    val onRefresh: () -> Unit,
    val onPinnedToggle: (() -> Unit) -> Unit,
    val onPendingChanged: (Int) -> Unit,
    val onPinnedChanged: (Int) -> Unit
) : ListAdapter<EntityInfo, IdiomAdapter.IdiomViewHolder>(IdiomDiffCallback()) {
    var selectedPosition: Int? = null
    var pendingPosition: Int? = null
    var pinnedPosition: Int? = null
    var pinnedMode: Boolean? = null

    var enabled = true

    /**
     * The first item uses its own view type when the span type is 0.
     * @param position Item position.
     * @return The view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Only the first row, and only when the span type is 0, uses the main layout.
        return if (position == 0 && spanType.toInt() == 0) 0 else 1
    }

    /**
     * Inflates the item view; view type 0 is marked as the main item.
     * @param parent The parent view group.
     * @param viewType The view type from [IdiomAdapter.getItemViewType].
     * @return The view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdiomViewHolder {
        val holder: IdiomViewHolder = when (viewType) {
            //Create main item view holder
            0 -> {
                val mainIndex = IdiomViewHolder.from(parent)
                mainIndex.binding.setIsMain(true)
                mainIndex
            }
            //Create default item view holder
            else -> {
                IdiomViewHolder.from(parent)
            }
        }
        return holder
    }

    /**
     * Binds data for a `idiom` item.
     * @param holder View holder with the `idiom` view.
     * @param position Position of the item.
     */
    override fun onBindViewHolder(holder: IdiomViewHolder, position: Int) {
        // Every list entry must be an Idiom, or this cast throws.
        val idiom = getItem(position) as Idiom
        val spanType = spanType
        // Binding requires submitWithSelection to have run first, because pinnedMode and the id
        // for the current mode must both be non-null here.
        val highlightedId = if (pinnedMode!!) pinnedPosition!! else pendingPosition!!
        val disableText = if (idiom.id == highlightedId) 1f else 0f
        // Highlighted items get a 1dp stroke and all others get none; with a density of 2.75 the
        // 1dp becomes 2 pixels, since toInt truncates.
        val dp = (disableText * context.resources.displayMetrics.density).toInt()
        holder.binding.setIdiom(idiom)
        holder.binding.idiomImage.setOnClickListener(IdiomClickListener(listeners, idiom, 0))
        holder.binding.favoriteButton.setOnClickListener(FavoriteClickListener(listeners, idiom, 0))
        //Only one of these two views gets a listener, depending on the span type
        if (spanType.toInt() == 1) {
            holder.binding.secondaryButton.setOnClickListener(SecondaryClickListener(listeners, idiom, 0))
        } else if (spanType.toInt() == 0) {
            holder.binding.tertiaryButton.setOnClickListener(TertiaryClickListener(listeners, idiom, 0))
        }
        holder.binding.menuButton.setOnClickListener(MenuClickListener(listeners, idiom, 0))
        holder.binding.setIsBothLayout(spanType.toInt() == 0)
        holder.binding.card.strokeWidth = dp
        holder.binding.setIsBuiltIn(idiom !is CustomIdiom)
        holder.binding.executePendingBindings()
        holder.binding.card.setOnLongClickListener(IdiomLongClickListener(this, holder, idiom))
    }

    /**
     * Returns the fast-scroll indicator for the given position.
     */
    fun getIndicator(position: Int): ItemIndicator? {
        Logger.log("getIndicatorCalled: $position")
        // In pinned mode only the selected row gets an indicator.
        return if (pinnedMode!!) {
            if (position == selectedPosition) ItemIndicator.Icon(R.drawable.ic_favorite_white_24dp) else null
        } else {
            // This matches the main item given view type 0 by getItemViewType.
            return if (position == 0 && spanType.toInt() == 0) {
                ItemIndicator.Icon(R.drawable.ic_arrow_circle_down_black_24dp)
            } else
                if (position != selectedPosition) {
                    // The text must be non-empty, since substring(0, 1) throws otherwise.
                    ItemIndicator.Text((getItem(position) as Idiom).text.substring(0, 1).uppercase())
                } else {
                    ItemIndicator.Icon(R.drawable.ic_favorite_white_24dp)
                }
        }
    }

    fun onItemSelected(viewHolder: IdiomViewHolder, item: Idiom) {
        val position = viewHolder.bindingAdapterPosition
        // Tapping the selected row clears the selection and reports -1. Position 0 can never
        // become selected, so tapping it keeps the old selection.
        selectedPosition = if (position == selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = null
            this.updatePosition(-1)
            oldPosition?.let { notifyItemChanged(it) }
            null
        } else if (position != 0) {
            val oldPosition = selectedPosition
            selectedPosition = position
            // Items selected here must have a non-null id.
            this.updatePosition(item.id!!)
            oldPosition?.let { notifyItemChanged(it) }
            notifyItemChanged(position)
            position
        } else {
            selectedPosition
        }
        // This runs on every tap, even when the selection did not change.
        this.onRefresh()
    }

    // Stores the selected item id for the current mode and reports it
    fun updatePosition(position: Int) {
        if (pinnedMode!!) {
            pinnedPosition = position
            this.onPinnedChanged(position)
        } else {
            pendingPosition = position
            this.onPendingChanged(position)
        }
    }

    fun submitWithSelection(list: List<EntityInfo>, selected: Int, pinned: Boolean) {
        // indexOfFirst returns -1 when no entity has the selected id, so no row counts as
        // selected.
        this.selectedPosition =
            list.indexOfFirst { entity -> entity.id == selected }
        when (pinned) {
            true -> pinnedPosition = selected
            false -> pendingPosition = selected
        }
        // This is set before submitList so that binding and indicators read the new mode.
        pinnedMode = pinned
        submitList(list)
    }

    /**
     * View holder for a list item.
     * @property binding Binding of the item layout.
     */
    class IdiomViewHolder private constructor(var binding: ListItemEntityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(group: ViewGroup): IdiomViewHolder {
                val inflater = LayoutInflater.from(group.context)
                val binding: ListItemEntityBinding =
                    ListItemEntityBinding.inflate(inflater, group, false)
                return IdiomViewHolder(binding)
            }
        }
    }

    /**
     * Callbacks used by the item click listeners.
     */
    class IdiomCallbacks (
        val onItemClickCallback: (String) -> Unit,
        val onShowSimilarClickCallback: (Idiom) -> Unit,
        val onShareWordClickCallback: (Idiom) -> Unit,
        val onFavClicked: (Idiom) -> Unit,
        val onScoreClickCallback: (Idiom) -> Unit
    )
}
