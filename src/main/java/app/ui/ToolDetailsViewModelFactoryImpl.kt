/*
 * Turns injected providers into a ViewModelProvider.Factory for ToolDetailsViewModel. Its create
 * returns a fresh anonymous factory. That factory's own create calls get() on every provider each
 * time a view model is built and passes the results in constructor order.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.MainCoroutineScope
import app.nearby.NearbyCache
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.BaselineTool
import app.toolinfo.ToolInfoCache
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider

class ToolDetailsViewModelFactoryImpl(
    private val coroutineScope: Provider<MainCoroutineScope>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val itemInstances: Provider<ItemInstancesRepository>,
    private val toolInfoCache: Provider<ToolInfoCache>,
    private val nearbyCache: Provider<NearbyCache>,
    private val tool: Provider<BaselineTool>,
    private val navigation: Provider<UiScreenComponent>,
) : ToolDetailsViewModel.ToolDetailsViewModelFactory {
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted: any requested class gets a ToolDetailsViewModel, cast
             * unchecked to VM, so a mismatched request fails only where the result is used as VM.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return ToolDetailsViewModel(
                    coroutineScope.get(),
                    resourceProvider.get(),
                    itemInstances.get(),
                    toolInfoCache.get(),
                    nearbyCache.get(),
                    tool.get(),
                    navigation.get(),
                ) as VM
            }
        }
    }
}
