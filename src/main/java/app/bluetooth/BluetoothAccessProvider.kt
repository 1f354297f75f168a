/*
 * Exposes one BluetoothStateFlow for code that only observes Bluetooth state.
 */
package app.bluetooth

interface BluetoothAccessProvider {
    val stateFlow: BluetoothStateFlow
}
