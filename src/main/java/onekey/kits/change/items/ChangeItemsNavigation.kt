/*
 * Declares the change-items screen's ways out and the key that its barcode scanner answers under.
 */
package onekey.kits.change.items

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the change-items screen leads (changeitems.ChangeItemsNavigationImpl). */
interface ChangeItemsNavigation {
    fun barcodeScanner(selectedItems: Set<Any?>): FragmentEffect

    fun itemDetail(itemId: Int): FragmentEffect

    val finish: NavigationEffect

    val pop: FragmentEffect

    sealed class ChangeItemsResults<T>(key: String) : ResultKeyGroup<T>(key) {
        /**
         * BarcodeScannerFragment answers the found items' ids as a Set<Int> under whatever key it
         * is given.
         */
        @Parcelize
        object ChangeItemsBarcodeScannerResult : ChangeItemsResults<Set<Int>>("change items barcode scanner result")
    }
}
