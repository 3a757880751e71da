package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WordOfTheDayUpdater(private val repository: Repository) {
    /**
     * Returns the new ID once a day has passed, otherwise -1 and the stored ID stays.
     */
    suspend fun updateWordOfTheDayId(): Int {
        val preferenceRepository = repository.preferences
        val lastUpdateTime = withContext(Dispatchers.IO,
            WordOfTheDayIdLastUpdate(preferenceRepository, null).asSuspend<Long>()
        )
        val currentTime = System.currentTimeMillis()
        val countEntries = withContext(Dispatchers.IO) { EntityCountFetcher(repository.entityRepository).fetch() }

        // Only move on once more than a day (in milliseconds) has passed since the last update
        val isUpdateNeeded = currentTime - lastUpdateTime > 86400000L
        if (isUpdateNeeded) {
            with(preferenceRepository) {
                // Advance to the next ID, wrapping back to 1 after the last entry
                val nextId = getWordOfTheDayId() + 1
                // With 5 favorites and current ID 5, nextId is 6 and wraps to 1; with 0 favorites
                // it is always 1.
                val wordOfTheDayId = (if (nextId > countEntries) 1 else nextId)
                withContext(Dispatchers.IO, SetWordOfTheDayId(repository.preferences, wordOfTheDayId))
                // Saving the timestamp makes calls within the next day return -1.
                setWordOfTheDayIdLastUpdate(currentTime)
                return wordOfTheDayId
            }
        }
        return -1
    }
}
