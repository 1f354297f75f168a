/*
 * Holds a single integer constant, SAVED_PLACES, with value 0.
 */
package places.transfer.confirmation

object TransferFragmentConstants {
    const val SAVED_PLACES = 0
}
