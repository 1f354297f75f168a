/*
 * Holds DEFAULT_FLAG, an Int constant of zero, in the interface's companion object.
 */
package app.purchase.details

interface PurchaseInfoConstants2 {
    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
