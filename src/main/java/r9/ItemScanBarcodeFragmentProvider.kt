/*
 * A Dagger factory that returns a new fragment on every get call.
 */
package r9

import dagger.internal.Factory

object ItemScanBarcodeFragmentProvider : Factory<ItemScanBarcodeFragment> {
    override fun get(): ItemScanBarcodeFragment {
        return ItemScanBarcodeFragment()
    }
}
