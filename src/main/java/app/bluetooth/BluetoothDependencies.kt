/*
 * Bundles the access object and state flow; stateFlow just returns bluetoothStateFlow.
 */
package app.bluetooth

class BluetoothDependencies(
    val bluetoothAccess: BluetoothAccess,
    val bluetoothStateFlow: BluetoothStateFlow,
) { val stateFlow get() = bluetoothStateFlow }
