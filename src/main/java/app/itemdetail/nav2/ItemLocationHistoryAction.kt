/*
 * Opens the location-history screen for an item. When run, it packs its seven constructor values
 * into ItemLocationHistoryParams and instantiates SyncFragment through the host's fragment
 * factory. It then stores the params under the fragment's BUNDLE_KEY and adds the fragment to the
 * host.
 */
package app.itemdetail.nav2

import location.history.SyncFragment
import app.nav.args.putArguments
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.location.history.ItemLocationHistoryParams

internal class ItemLocationHistoryAction(
    private val showAppBar: Boolean,
    private val itemOrToolId: Int,
    private val itemMpbid: Mpbid,
    private val itemLabel: String,
    private val itemDescription: String,
    private val itemProductId: ProductId,
    private val myItem: Boolean,
) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Values are passed positionally in constructor order. itemLabel and itemDescription are
        // both String, and showAppBar and myItem are both Boolean, so swapping either pair would
        // still compile but mix up the fields.
        val params = ItemLocationHistoryParams(
            showAppBar,
            itemOrToolId,
            itemMpbid,
            itemLabel,
            itemDescription,
            itemProductId,
            myItem
        )
        val fragment = t.fragmentFactory.instantiate(
            SyncFragment::class.java.classLoader!!,
            SyncFragment::class.java.name
        ) as SyncFragment
        fragment.putArguments(BundlePair(fragment.BUNDLE_KEY, params))
        t.addFragment(fragment, true)
    }
}
