package sync

import app.sync.BleDevice
import app.sync.ResettableLazy
import app.sync.resettableLazy

/** `app.sync.resettableLazy` under the name that the tool classes import from here. */
fun <T> BleDevice.lazyWithReset(initializer: () -> T): ResettableLazy<T> = resettableLazy(this, initializer)
