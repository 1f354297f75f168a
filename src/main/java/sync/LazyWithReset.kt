package sync

import app.sync.BleDevice
import app.sync.ResettableLazy
import app.sync.resettableLazy

/** `app.sync.resettableLazy` under the name that the tool classes import from here. */
fun <T> BleDevice.lazyWithReset(initializer: () -> T): ResettableLazy<T> = resettableLazy(this, initializer)

/** [lazyWithReset] for [device], in the form that the torque wrench's tool calls. */
@JvmName("lazyWithResetOf")
fun <T> lazyWithReset(device: BleDevice, initializer: () -> T): ResettableLazy<T> = resettableLazy(device, initializer)
