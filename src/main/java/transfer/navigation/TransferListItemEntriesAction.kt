/*
 * Starts ItemEntriesActivity from the host's screen context. The inventory group summary is the
 * only extra, stored under the key that bundleKey derives from the ItemEntriesActivity class.
 */
package transfer.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.bundleKey
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.list.entries.ItemEntriesActivity

class TransferListItemEntriesAction(private val groupSummary: InventoryItemGroupSummary) :
    NavigationEffect {

    override fun invoke(host: ContextHost) {
        val context = host.screenContext
        val intent = Intent(context, ItemEntriesActivity::class.java)
        // The group summary has to be a type a Bundle can hold. Otherwise bundleOf throws
        // IllegalArgumentException before the activity starts.
        intent.putExtras(
            bundleOf(
                Pair(
                    ItemEntriesActivity::class.bundleKey().key,
                    groupSummary
                )
            )
        )
        context.startActivity(intent)
    }

}
