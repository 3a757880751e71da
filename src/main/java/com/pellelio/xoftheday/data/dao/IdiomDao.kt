/*
 * Room DAO that reads and sets the fav column of Idiom rows, with flows that re-emit favourites
 * newest id first and default methods that loop single-row updates.
 */
package com.pellelio.xoftheday.data.dao

import androidx.room.Dao
import androidx.room.Query
import model.Idiom
import kotlinx.coroutines.flow.Flow

@Dao
interface IdiomDao {
    @Query("SELECT * FROM Idiom WHERE id = :id")
    suspend fun getIdiomById(id: Int): Idiom?

    @Query("UPDATE Idiom SET fav = :fav WHERE id = :id")
    suspend fun setFavById(id: Int, fav: Int)

    /**
     * Matches txt case-insensitively and marks every matching row.
     */
    @Query("UPDATE Idiom SET fav = 1 where LOWER(txt) = LOWER(:text)")
    suspend fun setFavByText(text: String)

    @Query("SELECT * FROM Idiom WHERE fav != 0 ORDER BY id DESC")
    fun getFavsFlow(): Flow<List<Idiom>>

    /**
     * The favourites only, newest ids first.
     */
    @Query("SELECT * FROM idioms WHERE fav != 0 ORDER BY id DESC")
    fun getFavoritesFlow(): Flow<List<Idiom>>

    @Query("SELECT COUNT(*) FROM Idiom WHERE fav != 0")
    suspend fun getFavCount(): Int

    @Query("UPDATE Idiom SET fav = 0")
    suspend fun clearFavorites()

    /**
     * Both the id and the case-insensitive text must match, otherwise no row changes.
     */
    @Query("UPDATE Idiom SET fav = 1 WHERE id = :id AND LOWER(txt) = LOWER(:name)")
    suspend fun setFavByNameAndId(name: String, id: Int)

    /**
     * Each id runs its own UPDATE in list order; an empty list does nothing.
     */
    suspend fun setFavByIds(favs: List<Int>, fav: Int) {
        favs.forEach { setFavById(it, fav) }
    }

    suspend fun setFavLegacy(favs: List<String>) {
        favs.forEach {
            // Trimming matters because the query lowercases but does not trim, so " Break a leg "
            // then matches "break a leg".
            setFavByText(it.toLowerCase().trim())
        }
    }
}
