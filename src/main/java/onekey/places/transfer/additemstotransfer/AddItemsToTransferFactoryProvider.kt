package onekey.places.transfer.additemstotransfer

import additemsfactory.ResultsProvider
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.results.Results

/**
 * This provider class is responsible for providing an instance of [AddItemsToTransferFragment.Factory].
 * It uses a [ResultsProvider] to supply the [Results] instance to the [AddItemsToTransferFactory].
 *
 * @param results The provider of the [Results] instance to be used by the [AddItemsToTransferFactory].
 */
class AddItemsToTransferFactoryProvider(private val results: Provider<Results>) :
    Factory<AddItemsToTransferFragment.Factory> {
    /**
     * Static entry point. It only forwards to the constructor and adds no caching.
     */
    companion object {
        /**
         * Creates an instance of [AddItemsToTransferFactoryProvider].
         *
         * @param results The provider of the [Results] instance to be used by the [AddItemsToTransferFactoryProvider].
         * @return An instance of [AddItemsToTransferFactoryProvider].
         */
        fun create(results: Provider<Results>) = AddItemsToTransferFactoryProvider(results)
    }


    /**
     * Returns an instance of [AddItemsToTransferFragment.Factory], which can be used to create instances of
     * [AddItemsToTransferFragment].
     *
     * @return An instance of [AddItemsToTransferFragment.Factory].
     */
    override fun get(): AddItemsToTransferFragment.Factory {
        // Each get() builds a new factory around a new ResultsProvider over the same Provider.
        // InstanceFactory only holds that instance and hands it straight back, so nothing is
        // shared between calls.
        return InstanceFactory
            .create(
                AddItemsToTransferFactory(
                    ResultsProvider(results),
                ),
            ).get()
    }
}
