package onekey.places.transfer.additemstotransfer

import androidx.fragment.app.Fragment
import app.results.Results

/**
 * Placeholder: the screen that gathers a transfer's items from the list, the kit and the scanner (their
 * [AddItemsToTransferResults]), made by its [Factory] with the app's [Results]; no file holds its content and
 * nothing opens it. It shows nothing.
 */
class AddItemsToTransferFragment(val results: Results) : Fragment() {
    interface Factory {
        fun createFragment(params: AddItemsToTransferParams?): AddItemsToTransferFragment
    }
}
