/*
 * Emits just the state of each update, so two updates that differ only in other fields produce the
 * same ConnectionState twice.
 */
package app.bluetooth3

import device.connection.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectionStateFlow(
    private val upstream: MutableStateFlow<GattUpdates.ConnectionUpdate>
) : Flow<ConnectionState> {
    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        upstream.collect {
            collector.emit(it.state)
        }
    }
}
