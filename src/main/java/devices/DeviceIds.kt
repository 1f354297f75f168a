package devices

/** The ids that a device is known by. */
object DeviceIds {
    /** The serial number that the device's mpbid holds. */
    fun serialNumber(device: Device): String? = device.mpbid.serialNumberId.toString()
}
