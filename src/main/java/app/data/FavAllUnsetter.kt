/*
 * Runs the DAO's clearFavorites on the caller's dispatcher, with no IO switch here.
 */
package app.data

internal class FavAllUnsetter(private val repository: EntityRepository) {
    suspend fun unsetAll() = repository.database.customIdiomDao().clearFavorites()
}
