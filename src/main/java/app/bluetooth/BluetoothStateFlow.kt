/*
 * Presents Bluetooth on/off state as a StateFlow<Boolean> backed by state, which starts from
 * bluetoothAccess.isAvailable. Collection goes through sharedState, so the first collector
 * registers the receiver and the last one leaving unregisters it. Reading value or replayCache
 * goes straight to state and never touches the receiver.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import onekey.base.bluetooth.BluetoothReceiver

class BluetoothStateFlow(
    val context: Context,
    bluetoothAccess: BluetoothAccess,
    scope: CoroutineScope,
) : StateFlow<Boolean> {

    val state = MutableStateFlow(bluetoothAccess.isAvailable)
    private val receiver = BluetoothReceiver()

    // The receiver is registered only while someone collects.
    private val sharedState = state
        .onStart {
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        }
        .onCompletion {
            context.unregisterReceiver(receiver)
        }.shareIn(scope,
            replay = 1,
            started = SharingStarted.WhileSubscribed()
        )

    override val replayCache: List<Boolean>
        get() = state.replayCache

    override val value: Boolean
        get() = state.value

    override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
        sharedState.collect(collector)
    }
}
