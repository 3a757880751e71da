/*
 * Reads the DAO's getFavCount result from the repository's database without switching dispatchers.
 */
package app.data

internal class EntityCountFetcher(private val repository: EntityRepository) {
    suspend fun fetch() = repository.database.customIdiomDao().getFavCount()
}
