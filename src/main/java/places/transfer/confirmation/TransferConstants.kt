/*
 * Holds a single integer constant, ADD_SIGNATURE, with value 0.
 */
package places.transfer.confirmation

object TransferConstants {
    const val ADD_SIGNATURE = 0
}
