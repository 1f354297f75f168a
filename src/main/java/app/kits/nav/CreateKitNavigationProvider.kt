/*
 * Factory that takes a ScanBarcodeFragment.Creator from the provider on each get and wraps it in a
 * new CreateKitNavigationImpl.
 */
package app.kits.nav

import app.barcode.ScanBarcodeFragment
import app.di.Factory
import app.inject.Provider

class CreateKitNavigationProvider(val provider: Provider<ScanBarcodeFragment.Creator>) : Factory<Any> {
    override fun get(): Any {
        val creator = provider.get()
        return CreateKitNavigationImpl(creator)
    }
}
