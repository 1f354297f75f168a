/*
 * Dagger factory that creates a new LogScreen, with a freshly provided view-model factory, on each
 * get call.
 */
package onekey.openlink.debug

class LogScreenProvider(private val factoryProvider: javax.inject.Provider<BluetoothLogViewModel.DebugViewModelFactory>) : dagger.internal.Factory<LogScreen> {
    override fun get(): LogScreen {
        return LogScreen(factoryProvider.get())
    }
}
