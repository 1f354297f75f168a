/*
 * Supplies the transfer cart's fragment factory to dependency injection; each get call builds a
 * new TransferCartFragmentFactoryImpl around a ResultsProvider that wraps the injected Results
 * provider.
 */
package onekey.places.transfer.cart

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.results.Results
import transfercartui.ResultsProvider

class TransferCartFactoryProvider(
    private val results: Provider<Results>
) : Factory<TransferCartFragment.TransferCartFragmentFactory> {
    override fun get(): TransferCartFragment.TransferCartFragmentFactory {
        return InstanceFactory.create(
            TransferCartFragmentFactoryImpl(
                ResultsProvider(results)
            )
        ).get()
    }
}
