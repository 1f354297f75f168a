/*
 * Lets the Android ViewModel machinery build a CreateKitViewModel from a generated factory's
 * providers plus caller-supplied params. Each create call draws a fresh value from every provider,
 * in constructor order.
 */
package createkit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.kits.create.CreateKitParams
import onekey.kits.create.CreateKitViewModel
import onekey.kits.create.CreateKitViewModel_Factory

class CreateKitViewModelFactory(
    private val factory: CreateKitViewModel_Factory,
    private val params: CreateKitParams
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted: the result is always a CreateKitViewModel, cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CreateKitViewModel(
            factory.stateHandleProvider.get(),
            factory.placeRepositoryProvider.get(),
            factory.kitRepositoryProvider.get(),
            factory.resourceProviderProvider.get(),
            factory.navigationProvider.get(),
            factory.analyticsProvider.get(),
            factory.imageUploaderProvider.get(),
            factory.imageFileMapperProvider.get(),
            params
        ) as T
}
