/*
 * Holds one shared constant, DEFAULT_VALUE, which is zero, inside a companion object.
 */
package app.purchase.details

interface PurchaseInfoConstants {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
