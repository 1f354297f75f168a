package nearby.scan

import kotlinx.coroutines.CoroutineScope

/**
 * A scan for the devices nearby, run in the app's foreground or background mode. What the phone's Bluetooth scan
 * sees reaches the app through `AppComponent.bluetoothScan`; this holds the mode that the scan runs in.
 */
class ScanController(override val scope: CoroutineScope) : LinkScope {
    enum class Mode { FOREGROUND, BACKGROUND }

    /** The mode that the scan runs in, or null while it is stopped. */
    var mode: Mode? = null
        private set

    /** Starts the scan in [mode] (again, where [restart] asks it, in the mode that it runs in). */
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun start(mode: Mode, restart: Boolean) {
        this.mode = mode
    }

    /** The link opens as the scan starts, in the same mode. */
    override suspend fun open(mode: LinkScope.Mode, mainEntry: Boolean) = start(Mode.valueOf(mode.name), mainEntry)

    fun stop() {
        mode = null
    }
}
