/*
 * Shows the quiz history as a list. ListAdapter diffs each submitted list of Entry rows on a
 * background thread using EntryDiffCallback, then rebinds only the rows that changed. Each row's
 * card calls onEntryClick with the Entry it is showing.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Entry
import databinding.ListItemQuizBinding

/** The past quizzes (list_item_quiz); tapping one hands it to [onEntryClick]. */
class QuizReviewAdapter(private val onEntryClick: (Entry) -> Unit) :
    ListAdapter<Entry, QuizReviewAdapter.EntryViewHolder>(EntryDiffCallback) {

    class EntryViewHolder(val binding: ListItemQuizBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EntryViewHolder(ListItemQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val entry = getItem(position)
        holder.binding.entry = entry
        /**
         * Binds now rather than on the next frame, so the row has its values before RecyclerView
         * measures it.
         */
        holder.binding.executePendingBindings()
        /**
         * The listener is set again on every bind, so a recycled holder reports the entry it shows
         * now.
         */
        holder.binding.card.setOnClickListener { onEntryClick(entry) }
    }

    private object EntryDiffCallback : DiffUtil.ItemCallback<Entry>() {
        /**
         * Rows match by database id, so two unsaved entries with null ids count as the same item;
         * contents use data-class equality.
         */
        override fun areItemsTheSame(oldItem: Entry, newItem: Entry) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Entry, newItem: Entry) = oldItem == newItem
    }
}
