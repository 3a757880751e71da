/*
 * Passes the stored id list and flag 1 in a single DAO call, without switching dispatchers.
 */
package app.data

internal class FavByIdAllSetter(private val repository: EntityRepository, private val ids: List<Int>) {
    suspend fun setAll() = repository.database.customIdiomDao().setFavByIds(ids, 1)
}
