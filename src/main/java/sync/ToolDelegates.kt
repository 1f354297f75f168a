package sync

import app.sync.BleDevice
import app.sync.ResettableLazy
import app.sync.resettableLazy

/** The tool classes' delegates: a command set made on first use and again after each disconnect of [tool]. */
object ToolDelegates {
    fun <T> create(tool: BleDevice, initializer: () -> T): ResettableLazy<T> = resettableLazy(tool, initializer)
}
