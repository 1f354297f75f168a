package onekey.openlink.debug

class LogScreenProvider(private val factoryProvider: L9.a_2<BluetoothLogViewModel.DebugViewModelFactory>) : dagger.internal.Factory<LogScreen> {
    /**
     * Each call builds a new screen with whatever factory the provider returns.
     */
    override fun get(): LogScreen {
        return LogScreen(factoryProvider.get())
    }
}
