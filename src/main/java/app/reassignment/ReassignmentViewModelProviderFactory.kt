/*
 * Assembles an OrphanToolReassignmentComponent that holds a provider for every dependency of the
 * reassignment view model. The places, persons and results providers pass straight through. The
 * coroutine scope factory is stored as a plain Provider, and the PersonSearchFactory object and
 * the resource factory are cast to the provider types the component expects. No provider is
 * resolved here, because ReassignmentViewModelFactory calls get() on them later.
 */
package app.reassignment

import app.coroutine.CoroutineScope2
import app.di.Factory
import app.di.Provider
import app.places.local.PlacesRepository
import app.results.Results
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.places.orphantool.OrphanToolReassignmentComponent
import onekey.places.orphantool.OrphanToolReassignmentNavigation
import braviLix.PersonSearchFactory
import person.model.PersonRepository

class ReassignmentViewModelProviderFactory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val places: Provider<PlacesRepository>,
    private val persons: Provider<PersonRepository>,
    private val results: Provider<Results>,
    resourceProvider: AppResourceProvider_Factory
) : Factory<OrphanToolReassignmentComponent> {

    /**
     * Assigned without a cast, so the generated factory type already is a
     * Provider<CoroutineScope2>.
     */
    private val coroutineScope: Provider<CoroutineScope2> = coroutineScope

    // The generated providers are typed more narrowly, so they are widened here
    @Suppress("UNCHECKED_CAST")
    private val navigation = PersonSearchFactory as Provider<OrphanToolReassignmentNavigation>

    @Suppress("UNCHECKED_CAST")
    private val resourceProvider = resourceProvider as Provider<ResourceProvider>

    /**
     * Each get builds a new component, and every one shares the same six providers.
     */
    override fun get() = OrphanToolReassignmentComponent(
        coroutineScope = coroutineScope,
        navigation = navigation,
        places = places,
        persons = persons,
        results = results,
        resourceProvider = resourceProvider
    )
}
