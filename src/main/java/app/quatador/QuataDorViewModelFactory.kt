package app.quatador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modes.ModeAddress
import nordabex.ModeSetupFactory

class QuataDorViewModelFactory(
    val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    val navigation: javax.inject.Provider<ModeSetupFactory>,
    val resourceProvider: javax.inject.Provider<ResourceProvider>
) : QuataDorViewModel.QuataDorViewModelFactoryContract {
    /**
     * Each create builds a fresh QuataDorViewModel for the given mode address and fetches every
     * dependency with get() at that point.
     */
    override fun createViewModelFactory(modeAddress: ModeAddress) = object : ViewModelProvider.Factory {
        // modelClass is not consulted. The result is always a QuataDorViewModel, so asking for
        // another class breaks at the caller's use.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuataDorViewModel(
                resourceProvider = resourceProvider.get(),
                coroutineScope = coroutineScope.get(),
                modeAddress = modeAddress,
                navigation = navigation.get()
            ) as T
        }
    }
}
