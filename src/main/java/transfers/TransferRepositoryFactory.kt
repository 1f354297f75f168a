package transfers

import dagger.internal.Factory
import javax.inject.Provider

/** Hands on the app's one store of the transfers, which the confirmation writes and the place detail reads. */
class TransferRepositoryFactory(
    private val transfers: Provider<TransferRepository>
) : Factory<TransferRepository> {
    override fun get(): TransferRepository = transfers.get()
}
