package onekey.places.transfer.createtransfer

import G9.d_2

/**
 * The transfer rework's screen maker that the place detail's navigation factory (PlaceDetailNavigationFactory) takes.
 * No file holds the screen, so it is the placeholder, made without the place and route it is given.
 */
class TransferCreatorProvider : d_2<CreateTransferFragment.TransferCreator> {
    override fun get() = CreateTransferFragment.TransferCreator { _, _ -> CreateTransferFragment() }
}
