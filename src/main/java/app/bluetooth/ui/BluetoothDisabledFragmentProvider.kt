/*
 * Dagger factory that builds a new BluetoothDisabledFragment on every get, asking the provider for
 * a screen factory each time.
 */
package app.bluetooth.ui

import app.bluetooth2.BluetoothDisabledScreenDelegate.BluetoothScreenFactory
import app.bluetooth2.BluetoothScreenFactoryProvider
import dagger.internal.Factory
import javax.inject.Provider

class BluetoothDisabledFragmentProvider(
    bindingProvider: BluetoothScreenFactoryProvider,
): Factory<BluetoothDisabledFragment> {
    private val bindingProvider: Provider<BluetoothScreenFactory> = bindingProvider

    override fun get() = BluetoothDisabledFragment(
        bindingProvider.get()
    )
}
