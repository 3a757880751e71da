/*
 * Wraps the idiom database for callers that need one shared entry point: it exposes two DAO flows
 * and runs lookups and favorite-flag writes on Dispatchers.IO.
 */
package app.data

import android.content.Context
import com.pellelio.xoftheday.data.database.IdiomEntityDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EntityRepository private constructor(context: Context) {
    companion object : LazyInitializer<EntityRepository, Context>(::EntityRepository)

    val database = IdiomEntityDatabase.getInstance(context)
    /**
     * Both flows are created once at construction and shared by every caller of this instance.
     */
    val entitiesFlow = database.customIdiomDao().getFavsFlow()
    val favoritesFlow = database.customIdiomDao().getFavoritesFlow()

    suspend fun getEntity(id: Int) = withContext(Dispatchers.IO) {
        database.customIdiomDao().getIdiomById(id)
    }

    /**
     * Set and unset pass the idiom string to the same DAO call, differing only in flag 1 versus 0.
     */
    suspend fun setFavByStringId(idiom: String) = withContext(Dispatchers.IO) {
        database.customIdiomDao().setFavByNameAndId(idiom, 1)
    }

    suspend fun unsetFavByStringId(idiom: String) = withContext(Dispatchers.IO) {
        database.customIdiomDao().setFavByNameAndId(idiom, 0)
    }
}
