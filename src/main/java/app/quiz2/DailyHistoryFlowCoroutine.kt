/*
 * Keeps the entries whose id is at most the given id and returns them as a new list, ordered from
 * highest id to lowest.
 */
package app.quiz2

import app.data.EntityInfo
import java.util.Arrays
import logging.Loga

class DailyHistoryFlowCoroutine {
    suspend operator fun invoke(list: List<EntityInfo>, id: Int): List<EntityInfo> {
        "Flow Combine ID".Loga()
        return list.filterTo(ArrayList()) {
            // An entry with a null id throws here.
            it.id!! <= id
        }
            .toTypedArray()
            .let {
                // Zero or one entries are already in order, so the sort is skipped.
                if (it.size > 1)
                    Arrays.sort(it, ReverseValueComparator())
                it
            }
            .toList()
    }

    class ReverseValueComparator : Comparator<EntityInfo> {
        /**
         * The arguments are swapped so larger ids come first, for example ids 3, 7, 5 become 7, 5,
         * 3.
         */
        override fun compare(a: EntityInfo, b: EntityInfo) = compareValues(b.id, a.id)
    }
}
