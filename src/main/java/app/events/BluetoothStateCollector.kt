/*
 * Maps a Bluetooth on/off flag onto DeviceState callbacks. The disabled callback fires only when
 * permissions are granted; otherwise nothing happens.
 */
package app.events

class BluetoothStateCollector(
    private val enabled: Boolean,
    private val owner: DeviceState
) {

    operator fun invoke() {
        if (enabled) {
            owner.onBluetoothEnabled()
        } else if (owner.permissions.isGranted()) {
            owner.onBluetoothDisabled()
        }
    }
}
