/*
 * Turns any flow into one that emits null once per upstream value, keeping only when values
 * arrive; each collect starts its own upstream collection.
 */
package mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits null for every value of the upstream flow.
 */
internal class MappedFlow(private val upstream: Flow<*>) : Flow<Nothing?> {
    override suspend fun collect(collector: FlowCollector<Nothing?>) {
        upstream.collect(MappedFlowCollector(collector))
    }

    private class MappedFlowCollector(private val collector: FlowCollector<Nothing?>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The upstream value is discarded.
            collector.emit(null)
        }
    }
}
