package app.data

import data.idiom.Entry

internal class QuizReviewInserter(private val repository: QuizDatabase, private val review: Entry) {
    /**
     * Inserts the one review given at construction; each instance holds one entry.
     */
    suspend fun insert() = repository.database.idiomDao().insertEntry(review)
}
