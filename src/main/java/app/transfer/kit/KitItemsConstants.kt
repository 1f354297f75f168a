/*
 * Declares an interface whose companion object holds one compile-time constant equal to zero.
 */
package app.transfer.kit

interface KitItemsConstants {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
