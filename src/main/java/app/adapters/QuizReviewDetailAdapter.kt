/*
 * Lists the questions of one finished quiz by pairing question i of quiz.list with answer i of
 * quiz.answers. Each row gets the question text, a flag for whether the pick was right, and a line
 * naming the pick and, when it was wrong, the right option.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quiz2.QuizQuestions
import databinding.ListItemQuizReviewDetailBinding

/**
 * The questions of one past quiz (list_item_quiz_review_detail): each question with the option
 * picked, and the right one after it when the pick was wrong.
 */
class QuizReviewDetailAdapter(private val quiz: QuizQuestions) :
    RecyclerView.Adapter<QuizReviewDetailAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val binding: ListItemQuizReviewDetailBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Counts only positions that have both a question and an answer: 10 questions with 7 answers
     * give 7 rows, so binding never indexes past either list.
     */
    override fun getItemCount() = minOf(quiz.list.size, quiz.answers.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuestionViewHolder(ListItemQuizReviewDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = quiz.list[position]
        val picked = quiz.answers[position]
        /**
         * question.index is the right option's position within options.
         */
        val right = question.options[question.index]
        holder.binding.question = question.text
        holder.binding.correct = picked == question.index
        /**
         * An answer of -1 means nothing was picked. For example, with options [a, b, c] and index
         * 2, a pick of 0 shows "a (right: c)" and a pick of 2 shows just "c".
         */
        holder.binding.answer = when (picked) {
            question.index -> right
            -1 -> "No answer (right: $right)"
            else -> "${question.options[picked]} (right: $right)"
        }
        holder.binding.executePendingBindings()
    }
}
