/*
 * Builds a BluetoothStateFlow from the application context, a BluetoothAccess and a coroutine
 * scope, each taken from its provider when get() runs. Every call makes a new instance with its
 * own receiver and MutableStateFlow.
 */
package app.bluetooth

import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideCoroutineScopeFactory
import kotlinx.coroutines.CoroutineScope

class BluetoothStateFlowFactory(
    contextFactory: ApplicationModule_ProvideApplicationContextFactory,
    private val accessProvider: javax.inject.Provider<BluetoothAccess>,
    scopeFactory: CoroutineScopeModule_ProvideCoroutineScopeFactory,
) : dagger.internal.Factory<BluetoothStateFlow> {

    /**
     * The generated module factories are kept under their Provider types, which is all get() needs
     * from them.
     */
    private val contextProvider: javax.inject.Provider<Context> = contextFactory
    private val scopeProvider: javax.inject.Provider<CoroutineScope> = scopeFactory

    override fun get() = BluetoothStateFlow(
        context = contextProvider.get(),
        bluetoothAccess = accessProvider.get(),
        scope = scopeProvider.get()
    )
}
