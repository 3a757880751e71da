/*
 * Inserts the given Entry through the imported insertEntry function on the quiz DAO, on the
 * caller's dispatcher.
 */
package app.data

import app.model.Entry
import data.idiom.insertEntry

internal class QuizReviewInserter(private val repository: QuizDatabase, private val review: Entry) {
    suspend fun insert() = repository.database.quizDao().insertEntry(review)
}
