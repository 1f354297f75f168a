/*
 * Produces a new AddItemScanBarcodeNavigator on every get().
 */
package app.addflow.navigation

import app.di.factory.Factory

object AddItemScanBarcodeNavigatorFactory : Factory<AddItemScanBarcodeNavigator> {
    override fun get() = AddItemScanBarcodeNavigator()
}
