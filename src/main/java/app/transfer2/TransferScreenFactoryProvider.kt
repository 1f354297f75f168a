package app.transfer2

import G9.d_2
import L9.a_2
import transfercompleted.ui.TransferFeature
import transfercompleted.ui.TransferFeatureFactory

class TransferScreenFactoryProvider(
    transferFeatureFactory: TransferFeatureFactory
) : d_2<TransferScreenFactory> {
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
