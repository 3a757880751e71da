package app.viewmodels

import app.data.EntityInfo
import kotlin.coroutines.Continuation

/** Picks the entity at the view model's index from the word list; none while the list is empty. */
class RandomEntitySelector(
    private val viewModel: RandomViewModel,
    completion: Continuation<EntityInfo?>?,
) : suspend (List<EntityInfo>, Int) -> EntityInfo? {
    override suspend fun invoke(list: List<EntityInfo>, index: Int): EntityInfo? =
        if (list.isEmpty()) null else list[index.mod(list.size)]
}
