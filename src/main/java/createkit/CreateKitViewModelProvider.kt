/*
 * Acts as a dagger Factory that builds a CreateKitViewModel_Factory from the injected
 * dependencies. Each get call makes a new factory object and passes it the providers themselves,
 * not values drawn from them. The coroutine scope and resource provider arrive as concrete
 * generated factory types rather than as Provider interfaces, and the image file helper is not
 * injected at all.
 */
package createkit

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.ImageFileHelperProvider
import firebase.FirebaseLogger
import images.ImageRepo
import kits.KitRepository
import onekey.kits.create.CreateKitNavigation
import onekey.kits.create.CreateKitViewModel_Factory
import places.PlacesRepository

class CreateKitViewModelProvider(
    private val coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val placesRepositoryProvider: Provider<PlacesRepository>,
    private val kitRepositoryProvider: Provider<KitRepository>,
    private val resourceProviderProvider: AppResourceProvider_Factory,
    private val navigationProvider: Provider<CreateKitNavigation>,
    private val firebaseLoggerProvider: Provider<FirebaseLogger>,
    private val imageRepoProvider: Provider<ImageRepo>
) : Factory<CreateKitViewModel_Factory> {
    /**
     * Fixed to the ImageFileHelperProvider object rather than taken as a constructor argument, so
     * every instance of this class passes on the same helper provider.
     */
    private val imageFileHelperProvider: Provider<ImageFileHelper> = ImageFileHelperProvider

    // The resource provider factory is handed on as a provider of the ResourceProvider interface.
    @Suppress("UNCHECKED_CAST")
    override fun get() = CreateKitViewModel_Factory(
        coroutineScopeProvider,
        placesRepositoryProvider,
        kitRepositoryProvider,
        resourceProviderProvider as Provider<ResourceProvider>,
        navigationProvider,
        firebaseLoggerProvider,
        imageRepoProvider,
        imageFileHelperProvider
    )
}
