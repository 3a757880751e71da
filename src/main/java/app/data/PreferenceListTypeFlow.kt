/*
 * Maps each upstream integer to a sort order: 0 becomes ALPHABETICAL and any other value
 * DAILY_HISTORY, in upstream order.
 */
package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceListTypeFlow(private val upstream: Flow<Int>) : Flow<SortOrder> {
  override suspend fun collect(collector: FlowCollector<SortOrder>) {
    upstream.collect { value: Int ->
      val data = if (value == 0) SortOrder.ALPHABETICAL else SortOrder.DAILY_HISTORY
      collector.emit(data)
    }
  }
}
