package nearby.scan

import app.bluetooth.BluetoothDependencies
import com.ralvalia.onekey.core.BackgroundState
import devices.NearbyDevices
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.camera.OpenLinkHelper

/**
 * Observes the bluetooth state flow. When it turns on, the link is started in background
 * or foreground mode according to the background state and the nearby devices are refreshed.
 */
class OpenLink(
    private val backgroundState: BackgroundState,
    private val scanner: NearbyDevices,
    private val owner: LinkScope,
    bluetoothDependencies: BluetoothDependencies,
    scope: coroutines.CoroutineScope2
) {
    /**
     * Collection starts at construction in the given scope and runs until this job is cancelled.
     */
    val observer: Job = bluetoothDependencies
        .stateFlow
        .onEach { on ->
            if (on) {
                // The mode follows the background state at the moment bluetooth turns on. Blocks
                // run in owner.scope, so cancelling the observer does not cancel them.
                if (backgroundState.inBackground) {
                    OpenLinkHelper.createBlock(owner, owner, LinkScope.Mode.BACKGROUND, false, null).run {
                        owner.scope.launch(block = this)
                    }
                } else {
                    OpenLinkHelper.createBlock(owner, owner, LinkScope.Mode.FOREGROUND, false, null).run {
                        owner.scope.launch(block = this)
                    }
                }
                // The refresh runs right after the launch, without waiting for the link block.
                scanner.refresh()
            }
        }
        .launchIn(scope)
}
