/*
 * Checks that the app's Bluetooth state flow ignores a broadcast whose action is not a state
 * change. The flow only registers its receiver while it is collected, so `whileCollected` starts a
 * collector, waits for the registration, runs the test body and then cancels the collector.
 */
package onekey.base.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothReceiverTest {
    private val app = CoreApplication.instance
    private val bluetoothState = app.appComponent.stateFlow

    /**
     * A null state builds the intent without EXTRA_STATE.
     */
    private fun stateChanged(state: Int?) = Intent(BluetoothAdapter.ACTION_STATE_CHANGED).apply {
        if (state != null) putExtra(BluetoothAdapter.EXTRA_STATE, state)
    }

    /** The app's Bluetooth state listens to the adapter while someone collects it. */
    private fun whileCollected(block: () -> Unit) {
        // The Unconfined dispatcher starts the collection at once in the calling thread, without
        // waiting for a dispatcher to schedule it.
        val collector = CoroutineScope(Dispatchers.Unconfined)
        collector.launch { bluetoothState.collect {} }
        // The receiver may be registered asynchronously, so this polls every 10 ms and fails after
        // 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(BluetoothAdapter.ACTION_STATE_CHANGED) }) {
            check(System.currentTimeMillis() < deadline) { "the Bluetooth receiver was not registered" }
            Thread.sleep(10)
        }
        // Cancelling in `finally` stops the collector even when the body's assertion fails.
        try { block() } finally { collector.cancel() }
    }

    @Test
    fun anotherActionIsIgnored() = whileCollected {
        // Sets the state to on through the registered receiver before the unrelated action
        // arrives.
        app.sendBroadcast(stateChanged(BluetoothAdapter.STATE_ON))
        BluetoothReceiver().onReceive(app, Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        // Delivers the queued broadcasts on the main looper before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bluetoothState.value)
    }
}
