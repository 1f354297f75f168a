package app.bluetooth

class BluetoothDependenciesFactory(
    private val accessProvider: L9.a_2<BluetoothAccess>,
    private val stateFlowProvider: L9.a_2<BluetoothStateFlow>,
) : dagger.internal.Factory<BluetoothDependencies> {

    /**
     * Both values are fetched on each get() and are not cached here.
     */
    override fun get() = BluetoothDependencies(
        bluetoothAccess = accessProvider.get(),
        bluetoothStateFlow = stateFlowProvider.get(),
    )
}
