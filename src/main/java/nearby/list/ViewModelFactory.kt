/*
 * Serves as a Dagger factory that builds a new NearbyListScreen on each get(). Each call takes the
 * dependencies, the location-permission and Bluetooth delegate factories, and the tool-details
 * source fresh from their providers. So every screen gets whatever instances those providers
 * return at the time of the call.
 */
package nearby.list

import app.bluetooth2.BluetoothDisabledScreenDelegate
import app.bluetooth2.BluetoothScreenFactoryProvider
import app.location.permission.LocationPermissionFactoryProvider
import app.location.permission.LocationPermissionScreenDelegate
import dagger.internal.Factory
import events.ToolDetailsSource
import javax.inject.Provider

class ViewModelFactory(
    private val dependenciesProvider: Provider<NearbyListViewModel.Dependencies>,
    permissionFactoryProvider: LocationPermissionFactoryProvider,
    bluetoothFactoryProvider: BluetoothScreenFactoryProvider,
    private val toolDetailsProvider: Provider<ToolDetailsSource>,
) : Factory<NearbyListScreen> {
    /**
     * The constructor arguments are stored as Provider properties of these delegate factory types,
     * so they compile only if each FactoryProvider is such a Provider.
     */
    private val permissionFactoryProvider: Provider<LocationPermissionScreenDelegate.LocationPermissionDelegateFactory> = permissionFactoryProvider
    private val bluetoothFactoryProvider: Provider<BluetoothDisabledScreenDelegate.BluetoothScreenFactory> = bluetoothFactoryProvider

    override fun get(): NearbyListScreen {
        return NearbyListScreen(
            dependencies = dependenciesProvider.get(),
            permissionFactory = permissionFactoryProvider.get(),
            bluetoothFactory = bluetoothFactoryProvider.get(),
            toolDetailsSource = toolDetailsProvider.get(),
        )
    }
}
