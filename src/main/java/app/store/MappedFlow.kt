/*
 * Wraps a flow. For index 0 to 4 it routes each value through MappingCollector with that index,
 * and for any other index it passes values on with consecutive duplicates removed.
 */
package app.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class MappedFlow(
    private val source: Flow<Any?>,
    private val index: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            0, 1, 2, 3, 4 -> source.collect(MappingCollector(collector, index))
            else -> {
                source.distinctUntilChanged().collect(collector)
            }
        }
    }
}
