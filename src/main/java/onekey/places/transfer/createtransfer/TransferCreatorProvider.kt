package onekey.places.transfer.createtransfer

import dagger.internal.Factory
import androidx.core.os.bundleOf
import app.results.Results
import javax.inject.Provider

/**
 * The transfer rework's screen maker that the place detail's navigation factory (PlaceDetailNavigationFactory) takes:
 * the new transfer, with the place and route in its arguments ("placeId", "autoRoute").
 */
class TransferCreatorProvider(private val results: Provider<Results>) : Factory<CreateTransferFragment.TransferCreator> {
    override fun get() = CreateTransferFragment.TransferCreator { placeId, autoRoute ->
        CreateTransferFragment(results.get()).apply { arguments = bundleOf("placeId" to placeId, "autoRoute" to autoRoute) }
    }
}
