/*
 * Hands out a brand-new, empty ScanResultHolder on every get() call.
 */
package app.bluetooth

object ScanResultHolderFactory :
    dagger.internal.Factory<ScanResultHolder> {
    override fun get() = ScanResultHolder()
}
