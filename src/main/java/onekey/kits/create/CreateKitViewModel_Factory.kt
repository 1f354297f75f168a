/*
 * Holds a Provider for each injected dependency of CreateKitViewModel except params. When asked
 * for a view model with given CreateKitParams, it passes itself and those params to
 * CreateKitViewModelFactory.
 */
package onekey.kits.create

import javax.inject.Provider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import firebase.FirebaseLogger
import images.ImageRepo
import kits.KitRepository
import places.PlacesRepository
import app.core.ImageFileHelper
import createkit.CreateKitViewModelFactory

class CreateKitViewModel_Factory(
    val stateHandleProvider: Provider<CoroutineScope2>,
    val placeRepositoryProvider: Provider<PlacesRepository>,
    val kitRepositoryProvider: Provider<KitRepository>,
    val resourceProviderProvider: Provider<ResourceProvider>,
    val navigationProvider: Provider<CreateKitNavigation>,
    val analyticsProvider: Provider<FirebaseLogger>,
    val imageUploaderProvider: Provider<ImageRepo>,
    val imageFileMapperProvider: Provider<ImageFileHelper>,
) : CreateKitViewModel.CreateKitViewModelAssistedFactory {
    /**
     * The providers reach CreateKitViewModelFactory only through this instance.
     */
    override fun createViewModel(params: CreateKitParams) =
        CreateKitViewModelFactory(this, params)
}
