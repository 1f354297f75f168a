/*
 * Builds BluetoothLogViewModel instances through a ViewModelProvider.Factory. Each call to
 * create() returns a new anonymous factory. The injected providers are resolved with get() only
 * when that inner factory's own create runs, so nothing is looked up while the outer factory is
 * being built.
 */
package onekey.openlink.debug

import firmware.FirmwareUpdateService
import settings.AppSettingsStore
import javax.inject.Provider
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sync.BaselineTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponent
import onekey.openlink.connection.InteractionLogger
import com.squareup.moshi.Moshi

class InteractionViewModelFactory(
    private val settingsStore: Provider<AppSettingsStore>,
    private val firmwareRepository: Provider<FirmwareUpdateService>,
    private val context: Provider<Context>,
    private val interactionLogger: Provider<InteractionLogger>,
    private val dispatchers: Provider<BaselineTool>,
    private val dataLogger: Provider<NextGenDataLoggerComponent>,
    private val moshi: Provider<Moshi>,
) : BluetoothLogViewModel.DebugViewModelFactory {

    /**
     * Returns a new factory object on every call. Each view model it makes draws its dependencies
     * from the providers at the moment it is built.
     */
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because modelClass is never consulted: whichever class is
             * requested, a BluetoothLogViewModel is built.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // The context is handed over as its provider, not resolved here.
                return BluetoothLogViewModel(
                    settingsStore = settingsStore.get(),
                    logConfig = firmwareRepository.get(),
                    contextProvider = context,
                    logger = interactionLogger.get(),
                    tool = dispatchers.get(),
                    dataLoggerComponent = dataLogger.get(),
                    moshi = moshi.get(),
                ) as VM
            }
        }
    }
}
