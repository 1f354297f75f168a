/*
 * Builds a fresh BluetoothDependencies on every get(), taking both members from their providers at
 * that moment, so any sharing depends on those providers.
 */
package app.bluetooth

class BluetoothDependenciesFactory(
    private val accessProvider: javax.inject.Provider<BluetoothAccess>,
    private val stateFlowProvider: javax.inject.Provider<BluetoothStateFlow>,
) : dagger.internal.Factory<BluetoothDependencies> {

    override fun get() = BluetoothDependencies(
        bluetoothAccess = accessProvider.get(),
        bluetoothStateFlow = stateFlowProvider.get(),
    )
}
