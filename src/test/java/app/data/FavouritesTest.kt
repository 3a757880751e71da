/*
 * Checks favouriting through the entity repository: by name, with the bulk setter and unsetter,
 * and through the legacy name matcher. The favourites flow is read after each step.
 */
package app.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
  @Test
  fun setUnsetByNameByIdsAndClear() = runBlocking {
    val repository = EntityRepository.getInstance(DataTestSupport.freshApp())
    val favourites = { runBlocking { repository.favoritesFlow.first().map { it.word } } }

    repository.setFavByStringId("Break the ice")
    repository.setFavByStringId("Hit the sack")
    // The favourite set last comes first, so Hit the sack heads the list.
    assertEquals(listOf("Hit the sack", "Break the ice"), favourites())
    repository.unsetFavByStringId("Hit the sack")
    assertEquals(listOf("Break the ice"), favourites())

    // The bulk setter favourites idioms by numeric id, here 1 and 2, instead of by name.
    FavByIdAllSetter(repository, listOf(1, 2)).setAll()
    assertEquals(listOf("Break the ice", "A piece of cake", "A blessing in disguise"), favourites())
    assertEquals(1, repository.getEntity(2)!!.position)

    FavAllUnsetter(repository).unsetAll()
    assertEquals(emptyList<String>(), favourites())
    // The count is of all idioms: the upper bound of the word-of-the-day id.
    assertEquals(30, EntityCountFetcher(repository).fetch())
  }

  @Test
  fun legacyNamesMatchIgnoringCaseAndSpaces() = runBlocking {
    val repository = EntityRepository.getInstance(DataTestSupport.freshApp())
    // The names are padded and upper-cased, and one matches nothing. Only the real idiom is
    // expected to become a favourite; the unknown name is passed over without an error.
    repository.database.customIdiomDao().setFavLegacy(listOf("  SPILL THE BEANS ", "no such idiom"))
    assertEquals(listOf("Spill the beans"), repository.favoritesFlow.first().map { it.word })
  }
}
