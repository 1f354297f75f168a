package app.firmware

import app.core.DataFactory

/** The data factory that the payload decoders read by this name: [DeviceProperties.api]. */
val DeviceProperties.data: DataFactory get() = api

/** `delegates.unsafeLazy` for the decoders' table ([DeviceProperties]). */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)

/** The decoders' table under the name that its provider ([DeviceInfoProvider]) makes it: built on the app's data factory. */
typealias DeviceState = DeviceProperties
