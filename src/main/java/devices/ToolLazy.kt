package devices

import app.sync.BleDevice
import app.sync.ResettableLazy
import app.sync.resettableLazy

/** `app.sync.resettableLazy` under the name that the hydraulic tools call: a command set that the tool drops on each disconnect. */
fun <T> BleDevice.ToolLazy(initializer: () -> T): ResettableLazy<T> = resettableLazy(this, initializer)
