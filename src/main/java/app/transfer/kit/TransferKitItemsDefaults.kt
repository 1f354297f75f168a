/*
 * Holds one integer constant, DEFAULT_VALUE, in a companion object.
 */
package app.transfer.kit

interface TransferKitItemsDefaults {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
