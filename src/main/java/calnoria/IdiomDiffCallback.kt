package calnoria

import androidx.recyclerview.widget.DiffUtil
import app.data.EntityInfo

/**
 * Rows are the same entity when their ids match, and show the same while the title and the position
 * (for an idiom, its favourite flag) match.
 */
class IdiomDiffCallback : DiffUtil.ItemCallback<EntityInfo>() {
    override fun areItemsTheSame(oldItem: EntityInfo, newItem: EntityInfo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EntityInfo, newItem: EntityInfo) =
        oldItem.id == newItem.id && oldItem.title == newItem.title && oldItem.position == newItem.position
}
