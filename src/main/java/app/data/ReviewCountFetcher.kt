/*
 * Returns the quiz DAO's countEntries result without switching dispatchers.
 */
package app.data

import data.idiom.countEntries

internal class ReviewCountFetcher(private val repository: QuizDatabase) {
    suspend fun fetch() = repository.database.quizDao().countEntries()
}
