package app.lorvovel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.modes.ModeAddress
import app.profiles.dao.ToolProfileDao
import app.summaries.LorvoVelSummaries
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class LorvoVelViewModelFactory(
    val toolProfiles: Provider<ToolProfileDao>,
    val resourceProvider: Provider<ResourceProvider>,
    val navigation: Provider<LorvoVelNavigation>,
    val lorvoVelSummaries: Provider<LorvoVelSummaries>,
    val coroutineScope: Provider<CoroutineScope>
) : LorvoVelViewModel.Factory {

    /** Builds a ViewModelProvider.Factory that creates a [LorvoVelViewModel] for the given tool and mode. */
    override fun create(tool: DtwTool?, modeAddress: ModeAddress): ViewModelProvider.Factory {
        // Each call returns a new factory that captures this tool and mode; tool may be null.
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is never inspected: the result is always a LorvoVelViewModel cast
                // to T. Every provider's get() runs on each creation, so each ViewModel receives
                // whatever instances those providers hand out.
                return LorvoVelViewModel(
                    toolProfiles.get(),
                    resourceProvider.get(),
                    navigation.get(),
                    lorvoVelSummaries.get(),
                    coroutineScope.get(),
                    tool,
                    modeAddress
                ) as T
            }
        }
    }
}
