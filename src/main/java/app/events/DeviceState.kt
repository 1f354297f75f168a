package app.events

import permissions.LocationSettings

/**
 * What follows the device's Bluetooth state: told when Bluetooth turns on or off, with the permissions it checks.
 */
interface DeviceState {
    val permissions: LocationSettings

    fun onBluetoothEnabled()

    fun onBluetoothDisabled()
}
