package brivevex.di

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import factory.Factory
import firebase.FirebaseLogger
import onekey.inventory.dao.InventoryItemDao
import inventory.InventoryItemDaoProvider
import app.brivevex.BriveVexNavigatorProvider
import onekey.addflow.claimownership.ClaimOwnershipFactory
import onekey.addflow.claimownership.ClaimOwnershipNavigation
import provider.Provider
import app.results.Results
import tracking.Tracking
import tracking.TrackingProvider

/**
 * A provider for [ClaimOwnershipFactory].
 *
 * This class is responsible for providing instances of [ClaimOwnershipFactory]. It does this by
 * passing all the providers it was given to the factory's constructor.
 *
 * @property coroutineScope Provides the coroutine scope.
 * @property inventoryItems Provides access to the inventory items.
 * @property tracking Provides tracking services.
 * @property ownershipClaimFactory Provides the ownership claim factory.
 * @property ownershipClaimProcessor Provides the ownership claim processor.
 * @property results Provides a way to share results between features.
 * @property firebase Provides Firebase services.
 * @property resourceProvider Provides access to resources.
 */
class BriveVexFactoryProvider(
    private val coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val inventoryItems: InventoryItemDaoProvider,
    private val tracking: TrackingProvider,
    private val ownershipClaimFactory: Provider<OwnershipClaimFactory>,
    private val ownershipClaimProcessor: Provider<OwnershipClaimProcessor>,
    private val results: Provider<Results>,
    private val firebase: Provider<FirebaseLogger>,
    private val resourceProvider: AppResourceProvider_Factory,
) : Factory {
    /**
     * Returns a new instance of [ClaimOwnershipFactory].
     *
     * This method passes all the providers that were given to this provider, together with the
     * navigation provider, into a new [ClaimOwnershipFactory] and then returns it.
     *
     * @return A new instance of [ClaimOwnershipFactory].
     */
    override fun get(): Any {
        // BriveVexNavigatorProvider is a single shared object rather than an injected
        // provider. The generic type argument of this cast is unchecked.
        val navigation = BriveVexNavigatorProvider as Provider<ClaimOwnershipNavigation>
        // The casts below only check the generic type at compile time. If a provider yields the
        // wrong type, the failure shows up later, when ClaimOwnershipFactory calls get().
        // Providers are handed over without being called, so no dependency is created while this
        // factory is built.
        return ClaimOwnershipFactory(
            coroutineScope = coroutineScope,
            navigation = navigation,
            inventoryItems = inventoryItems as Provider<InventoryItemDao>,
            tracking = tracking as Provider<Tracking>,
            ownershipClaimFactory = ownershipClaimFactory,
            ownershipClaimProcessor = ownershipClaimProcessor,
            results = results,
            firebase = firebase,
            resourceProvider = resourceProvider as Provider<ResourceProvider>,
        )
    }
}
