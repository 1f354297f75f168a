/*
 * Dagger factory that builds a new TransferScreenFactory on every get, taking the use case from
 * the feature factory, which is held as a Provider of that use case.
 */
package app.transfer2

import dagger.internal.Factory
import javax.inject.Provider
import transfercompleted.ui.TransferFeature
import transfercompleted.ui.TransferFeatureFactory

class TransferScreenFactoryProvider(
    transferFeatureFactory: TransferFeatureFactory
) : Factory<TransferScreenFactory> {
    val transferFeatureFactory: Provider<TransferFeature.TransferCompletedUseCase> = transferFeatureFactory

    override fun get(): TransferScreenFactory {
        return TransferScreenFactory(
            interactor = transferFeatureFactory.get()
        )
    }
}
