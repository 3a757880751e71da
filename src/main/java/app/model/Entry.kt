package app.model

/**
 * One finished quiz, a row of the quiz history (`entries` table): the quiz type, how many answers
 * were right and how many questions there were. `id` is set by the database.
 */
data class Entry(
    @JvmField val quizType: Int,
    @JvmField val correct: Int,
    @JvmField val total: Int,
    @JvmField val id: Long? = null,
)
