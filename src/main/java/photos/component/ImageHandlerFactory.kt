/*
 * A Dagger factory that builds an ImageHandlerComponent from four injected providers plus
 * ImageFileHelperProvider. The constructor stores the concrete factories as Provider instances of
 * the needed types, casting three of them. Each get call then asks every provider for its
 * dependency and constructs a new component. The static create only forwards its arguments to the
 * constructor.
 */
package photos.component

import app.camera.ImageRepo
import app.camera.ImageRepo_Factory
import app.core.ImageFileHelperProvider
import app.navigation.AppSettingsFactory_Factory
import app.navigation3.AppSettingsFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Needed because three of the assignments below cast concrete factory types to Provider of the
 * required interface types without a compile-time check.
 */
@Suppress("UNCHECKED_CAST")
class ImageHandlerFactory(
    images: ImageRepo_Factory,
    resourceProvider: AppResourceProvider_Factory,
    coroutineScope: CoroutineScopeModule_ProvideCoroutineScopeFactory,
    navigation: AppSettingsFactory_Factory,
) : Factory<ImageHandlerComponent> {
    private val imagesProvider: Provider<ImageRepo> = images as Provider<ImageRepo>
    private val resourceProviderProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>
    /**
     * No cast is needed here because the scope factory is assigned directly as a Provider of
     * CoroutineScope.
     */
    private val scopeProvider: Provider<CoroutineScope> = coroutineScope
    private val navigationProvider: Provider<AppSettingsFactory> = navigation as Provider<AppSettingsFactory>

    override fun get() = ImageHandlerComponent(
        imageRepository = imagesProvider.get(),
        uploadService = ImageFileHelperProvider.get(),
        resourceProvider = resourceProviderProvider.get(),
        scope = scopeProvider.get(),
        navigation = navigationProvider.get(),
    )

    companion object {
        // JvmStatic exposes create as a static method on the class for Java callers, so they need
        // not go through the companion instance.
        @JvmStatic
        fun create(
            images: ImageRepo_Factory,
            resourceProvider: AppResourceProvider_Factory,
            coroutineScope: CoroutineScopeModule_ProvideCoroutineScopeFactory,
            navigation: AppSettingsFactory_Factory,
        ): ImageHandlerFactory = ImageHandlerFactory(images, resourceProvider, coroutineScope, navigation)
    }
}
