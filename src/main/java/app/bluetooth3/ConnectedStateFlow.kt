/*
 * Maps each connection update to true only when its state is CONNECTED. Collection lasts as long
 * as the upstream StateFlow's does, and that never completes on its own.
 */
package app.bluetooth3

import device.connection.*
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectedStateFlow(
    private val upstream: MutableStateFlow<GattUpdates.ConnectionUpdate>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it.state == ConnectionState.CONNECTED)
        }
    }
}
