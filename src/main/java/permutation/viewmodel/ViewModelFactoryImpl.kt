/*
 * Builds PermutationViewModel instances for one mode address through the lifecycle
 * ViewModelProvider.Factory interface, taking scope, navigation and resources from injected
 * providers.
 */
package permutation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Provider
import onekey.tools.moded.address.ModeAddress2
import nordabex.SetupHost

class ViewModelFactoryImpl @Inject constructor(
    private val coroutineScope: Provider<CoroutineScope2>,

    private val navigation: Provider<SetupHost>,

    private val resourceProvider: Provider<ResourceProvider>
) : PermutationViewModel.ViewModelFactory {

    override fun createForAddress(modeAddress: ModeAddress2): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * Each create call reads all three providers afresh and binds the address captured by
             * createForAddress. It never consults modelClass; the new view model is cast to VM.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return PermutationViewModel(
                    coroutineScope = coroutineScope.get(),

                    navigation = navigation.get(),

                    provider = resourceProvider.get(),

                    modeAddress = modeAddress
                ) as VM
            }
        }
    }
}
