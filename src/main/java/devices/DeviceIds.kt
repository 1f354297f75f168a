package devices

/** The ids that a device is known by. */
object DeviceIds {
    /** The serial number that the device's mpbid holds. */
    fun serialNumber(device: Device): String? = device.mpbid.serialNumberId.toString()
}

/** [DeviceIds.serialNumber] as the device's own value, as the found-item manager reads it. */
val Device.serialNumber: String? get() = DeviceIds.serialNumber(this)
