/*
 * Dagger factory that builds a RealToolDataFactory, resolving the catalog once per get() but
 * passing the repository provider through unresolved.
 */
package factory

import permutations.PermutationItemsRepository
import featureitem.db.ProductCatalog

internal class RealToolDataFactoryFactory(
    private val factoryProvider: javax.inject.Provider<ProductCatalog>,
    private val permutationItemsProvider: javax.inject.Provider<PermutationItemsRepository>,
) : dagger.internal.Factory<RealToolDataFactory> {

    /**
     * Passing the provider rather than its value lets create fetch the repository afresh each time
     * it builds tool data.
     */
    override fun get(): RealToolDataFactory = RealToolDataFactory(
        factoryProvider.get(), permutationItemsProvider,
    )
}
