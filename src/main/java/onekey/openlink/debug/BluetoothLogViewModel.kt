/*
 * Holds the log screen state: a list of interaction log entries and the status of the current
 * tool's data log file. State starts as an empty list with NoneForTool. onStart fills entries from
 * the interaction logger, and the source flow recomputes fileState from each data logger component
 * state. NextGenDataLogCollector uses tool, moshi and contextProvider from here and moves
 * fileState through CreatingFile while it writes.
 */
package onekey.openlink.debug

import android.content.Context
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponent
import com.squareup.moshi.Moshi
import java.util.LinkedList
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import logs.LogConfig
import logs.LogFileState
import logs.LogState
import mvi.MviViewModel
import onekey.openlink.connection.InteractionLogger
import settings.AppSettingsStore
import app.sync.BaselineTool
import viewmodel.ViewModelFactoryBase

class BluetoothLogViewModel(
    settingsStore: AppSettingsStore,
    val logConfig: LogConfig,
    val contextProvider: Provider<Context>,
    val logger: InteractionLogger,
    val tool: BaselineTool,
    val dataLoggerComponent: NextGenDataLoggerComponent,
    val moshi: Moshi,
) : MviViewModel<LogState>(
    settingsStore,
    LogState(LinkedList(), LogFileState.NoneForTool)
) {

    // Keeps the file state in sync with the data logger, unless a file is being written right now
    override val sourceFlows: List<Flow<NextGenDataLoggerComponent.State>> = listOf(
        dataLoggerComponent.state.onEach { componentState ->
            setState {
                // While a file is being written, the current value is kept, so component updates
                // cannot override the collector mid-write.
                var newFileState = fileState
                if (newFileState != LogFileState.CreatingFile) {
                    newFileState = if (!componentState.enabled) {
                        LogFileState.NoneForTool
                    } else {
                        val context = contextProvider.get()
                        // Checks the disk on every component emission, so a file written or
                        // removed elsewhere shows up on the next update.
                        if (JsonFileProvider.getLogFile(context, tool.logFileName).exists()) {
                            LogFileState.FileExists
                        } else {
                            LogFileState.NoFileCreated
                        }
                    }
                }
                copy(fileState = newFileState)
            }
        }
    )

    override fun onStart() {
        // A new list is filled from logger.entries, so state holds its own list taken at each
        // start.
        val entries = LinkedList<InteractionLogger.LogEntry>()
        entries.addAll(logger.entries)
        setState { copy(entries = entries) }
    }

    /** What the log screen asks its host to do. */
    class Effects {
        /** Closes the log screen. */
        val pop: FragmentEffect get() = ClearScreenStackAction()
    }

    /**
     * Each read of pop builds a new ClearScreenStackAction.
     */
    val effects = Effects()

    interface DebugViewModelFactory : ViewModelFactoryBase<BluetoothLogViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
