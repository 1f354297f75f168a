/*
 * Declares the effects that the kit detail can dispatch, each built from a kit's or an item's id,
 * and the result that a transfer answers under.
 */
package onekey.kits.detail

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where the kit detail leads (app.navigation.kits.KitNavigationImpl). */
interface KitDetailNavigation {
    fun changeItems(kitId: Long, title: String): FragmentEffect

    fun browser(url: String): NavigationEffect

    fun getFinish(): NavigationEffect

    fun getPop(): FragmentEffect

    fun itemDetail(itemId: Int): FragmentEffect

    fun auditKit(kitId: Long): FragmentEffect

    fun editKit(kitId: Long, isMyItemsKit: Boolean): FragmentEffect

    fun transferKit(kitId: Long): FragmentEffect

    sealed class KitDetailResults<T>(key: String) : ResultKeyGroup<T>(key) {
        /**
         * KitTransferFragment is handed this key and sets true under it once a transfer succeeds.
         */
        @Parcelize
        object KitHasBeenTransferred : KitDetailResults<Boolean>("kit has been transferred result")
    }
}
