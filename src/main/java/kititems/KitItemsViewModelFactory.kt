/*
 * Builds KitItemsViewModel from injected providers. Each get call takes a fresh SavedStateHandle
 * and requires the "ProductSummary" entry that KitItemsScreenFactoryImpl stores in the screen
 * arguments. It then asks the scope, navigation and repository providers for instances. Navigation
 * comes from the KitItemsNavigationFactory object rather than from a constructor argument, so
 * callers cannot substitute it.
 */
package kititems

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import coroutines.AppCoroutineScope
import dagger.internal.Factory
import javax.inject.Provider
import app.manufacturer.ManufacturerRepository
import navigation.KitItemsNavigationFactory
import onekey.addflow.data.ProductSummary
import onekey.addflow.kit.items.KitItemsNavigation

internal class KitItemsViewModelFactory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    private val manufacturers: Provider<ManufacturerRepository>,
    private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<KitItemsViewModel> {

    /**
     * Storing the scope factory as a Provider of AppCoroutineScope compiles only because the
     * factory type is a subtype of that provider.
     */
    private val coroutineScope: Provider<AppCoroutineScope> = coroutineScope

    /**
     * Because generics are erased, this cast checks only that the object is a Provider. An element
     * of the wrong type would fail later, where get's result is passed on as KitItemsNavigation.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation: Provider<KitItemsNavigation> =
        KitItemsNavigationFactory as Provider<KitItemsNavigation>

    override fun get(): KitItemsViewModel {
        // A missing key or a stored null throws IllegalStateException. A value of another type
        // throws ClassCastException from the cast.
        val productSummary = savedStateHandleProvider.get()["ProductSummary"] as ProductSummary? ?: throw IllegalStateException(
            "Required parameter with name `ProductSummary` and type `onekey.addflow.`data`.ProductSummary` is missing from SavedStateHandle."
        )
        return KitItemsViewModel(
            coroutineScope.get(),
            navigation.get(),
            manufacturers.get(),
            productSummary,
        )
    }

    companion object {
        /**
         * JvmStatic exposes create to Java callers as a static method on the class.
         */
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            manufacturers: Provider<ManufacturerRepository>,
            savedStateHandleProvider: Provider<SavedStateHandle>,
        ): KitItemsViewModelFactory {
            return KitItemsViewModelFactory(
                coroutineScope,
                manufacturers,
                savedStateHandleProvider
            )
        }
    }
}
