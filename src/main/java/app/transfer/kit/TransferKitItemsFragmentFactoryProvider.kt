/*
 * Dagger factory whose get builds a new fragment provider and factory implementation on every
 * call. Wrapping it in InstanceFactory and calling get at once returns that same implementation.
 */
package app.transfer.kit

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider

import app.results.Results

class TransferKitItemsFragmentFactoryProvider(
    private val resultsProvider: Provider<Results>,
) : Factory<TransferKitItemsFragment.TransferKitItemsFragmentFactory> {

    override fun get(): TransferKitItemsFragment.TransferKitItemsFragmentFactory {
        val fragmentProvider = TransferKitItemsResultsFragmentProvider(resultsProvider)
        return InstanceFactory.create<TransferKitItemsFragment.TransferKitItemsFragmentFactory>(
            TransferKitItemsFragmentFactoryImpl(fragmentProvider)
        ).get()
    }
}
