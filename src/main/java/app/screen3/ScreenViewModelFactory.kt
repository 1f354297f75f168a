/*
 * Produces ViewModelProvider.Factory objects that construct ScreenViewModel from injected scope
 * and navigation providers.
 */
package app.screen3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import scope.CoroutineScope2

class ScreenViewModelFactory @Inject constructor(
    private val scopeProvider: Provider<CoroutineScope2>,
    private val navigationProvider: Provider<ScreenNavigation>
) : ScreenViewModel.Factory {
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted: every call builds a new ScreenViewModel with values
             * freshly taken from both providers and casts it to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ScreenViewModel(
                    scope = scopeProvider.get(),
                    navigation = navigationProvider.get()
                ) as T
            }
        }
    }
}
