/*
 * Picks the filtered or unfiltered flow by list type and sends each value it emits into the given
 * collector, suspending until that flow completes.
 */
package app.quiz2

import app.quiz2.ListFilter as SortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlatMapLatestCoroutine(
    private val favFilteredFlow: Flow<*>,
    private val favNotFilteredFlow: Flow<*>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        listType: SortOrder,
    ) {
        return (
                when (listType) {
                    SortOrder.FILTERED -> favFilteredFlow
                    SortOrder.ALL -> favNotFilteredFlow
                }
                        ).collect(collector)
    }
}
