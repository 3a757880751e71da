/*
 * Calls the quiz DAO's deleteAllEntries on whatever dispatcher the caller uses.
 */
package app.data

import data.idiom.deleteAllEntries

internal class ReviewRemover(private val repository: QuizDatabase) {
    suspend fun removeAll() = repository.database.quizDao().deleteAllEntries()
}
