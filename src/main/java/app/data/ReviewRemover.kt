package app.data

internal class ReviewRemover(private val repository: QuizDatabase) {
    /**
     * Deletes every entry through the DAO, not a selected subset.
     */
    suspend fun removeAll() = repository.database.idiomDao().deleteAllEntries()
}
