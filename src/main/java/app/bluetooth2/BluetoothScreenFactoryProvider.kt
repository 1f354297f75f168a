/*
 * Dagger factory that builds a BluetoothScreenFactory, reading a fresh value from both providers
 * on each get call.
 */
package app.bluetooth2

import app.bluetooth.BluetoothDependencies
import app.bluetooth.BluetoothDependenciesFactory
import dagger.internal.Factory
import javax.inject.Provider
import app.permissions.PermissionCheckerFactory
import permissions.LocationSettings

class BluetoothScreenFactoryProvider(
    bluetoothProvider: BluetoothDependenciesFactory,
    permissionsProvider: PermissionCheckerFactory,
) : Factory<BluetoothDisabledScreenDelegate.BluetoothScreenFactory> {

    private val bluetoothProvider: Provider<BluetoothDependencies> = bluetoothProvider

    /**
     * The type argument is not checked at runtime, so a provider of another type would fail only
     * where its value is used as LocationSettings.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionsProvider: Provider<LocationSettings> =
        permissionsProvider as Provider<LocationSettings>

    override fun get(): BluetoothDisabledScreenDelegate.BluetoothScreenFactory =
        BluetoothDisabledScreenDelegate.BluetoothScreenFactory(
            bluetoothProvider.get(),
            permissionsProvider.get()
        )
}
