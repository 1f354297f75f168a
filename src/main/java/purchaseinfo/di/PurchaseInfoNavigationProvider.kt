package purchaseinfo.di

import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import factory.Factory
import onekey.images.view.ImagesViewFactoryProvider
import onekey.images.view.ImagesViewFragment
import provider.Provider
import purchasedetails.PurchaseInfoImageFragment

/**
 * A factory for creating [PurchaseInfoNavigation] instances.
 *
 * @param context Provides the application context.
 * @param purchaseInfoImageViewFactory A provider for the factory that creates the purchase info image fragment.
 */
class PurchaseInfoNavigationProvider(
    private val context: ApplicationModule_ProvideApplicationContextFactory,
    private val purchaseInfoImageViewFactory: Provider<PurchaseInfoImageFragment.Factory>,
) : Factory<PurchaseInfoNavigation> {

    /**
     * This factory is fixed to ImagesViewFactoryProvider and cannot be passed in through the
     * constructor or create.
     */
    private val titleBarFactory: Provider<ImagesViewFragment.Factory> = ImagesViewFactoryProvider

    /**
     * Creates and returns a new [PurchaseInfoNavigation] instance with its dependencies.
     */
    override fun get(): PurchaseInfoNavigation {
        // Each get() builds a new navigation. Its constructor immediately builds the settings
        // intent from this context, so the context must be ready at that point.
        return PurchaseInfoNavigation(
            context = context.get(),
            titleBarFactory = titleBarFactory.get(),
            purchaseInfoImageViewFactory = purchaseInfoImageViewFactory.get()
        )
    }

    companion object {
        /**
         * Creates a new [PurchaseInfoNavigationProvider] from the given providers.
         */
        @JvmStatic
        fun create(
            context: ApplicationModule_ProvideApplicationContextFactory,
            purchaseInfoImageViewFactory: Provider<PurchaseInfoImageFragment.Factory>,
        ): PurchaseInfoNavigationProvider = PurchaseInfoNavigationProvider(context, purchaseInfoImageViewFactory)
    }
}
