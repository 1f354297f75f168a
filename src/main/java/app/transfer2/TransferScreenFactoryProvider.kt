package app.transfer2

import dagger.internal.Factory
import L9.a_2
import transfercompleted.ui.TransferFeature
import transfercompleted.ui.TransferFeatureFactory

class TransferScreenFactoryProvider(
    transferFeatureFactory: TransferFeatureFactory
) : Factory<TransferScreenFactory> {
    val transferFeatureFactory: a_2<TransferFeature.TransferCompletedUseCase> = transferFeatureFactory

    /**
     * Each call builds a new factory and calls transferFeatureFactory.get() again for its
     * interactor.
     */
    override fun get(): TransferScreenFactory {
        return TransferScreenFactory(
            interactor = transferFeatureFactory.get()
        )
    }
}
