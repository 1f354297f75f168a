package app.device.command

import app.firmware.ChunkedSeriesDecoder
import app.firmware.DeviceProperties
import device.connection.PayloadBuilder

/** A torque wrench's records, read together: the answer cut into its records. */
internal val DeviceProperties.recordsBuilder get() = lazyOf(PayloadBuilder(0, ChunkedSeriesDecoder(this)))
