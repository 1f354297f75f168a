package onekey.places.transfer.createtransfer

import androidx.fragment.app.Fragment

/** Placeholder: the transfer rework's screen, which the place detail's navigator opens (createTransfer) and no file holds. */
class CreateTransferFragment : Fragment() {
    fun interface TransferCreator {
        fun create(placeId: Int, autoRoute: Boolean): CreateTransferFragment
    }
}
