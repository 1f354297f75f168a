package onekey.kits.create

import L9.a_2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import firebase.FirebaseLogger
import images.ImageRepo
import kits.KitRepository
import places.PlacesRepository
import app.core.ImageFileHelper
import createkit.CreateKitViewModelFactory

/**
 * Holds one provider per dependency, not the dependencies themselves.
 */
class CreateKitViewModel_Factory(
    val stateHandleProvider: a_2<CoroutineScope2>,
    val placeRepositoryProvider: a_2<PlacesRepository>,
    val kitRepositoryProvider: a_2<KitRepository>,
    val resourceProviderProvider: a_2<ResourceProvider>,
    val navigationProvider: a_2<CreateKitNavigation>,
    val analyticsProvider: a_2<FirebaseLogger>,
    val imageUploaderProvider: a_2<ImageRepo>,
    val imageFileMapperProvider: a_2<ImageFileHelper>,
) : CreateKitViewModel.CreateKitViewModelAssistedFactory {
    /**
     * The params are given per call, while the providers are shared by every view model made here.
     */
    override fun createViewModel(params: CreateKitParams) =
        CreateKitViewModelFactory(this, params)
}
