/*
 * Starts ItemDetailActivity from the host's screen context. The item detail params are the
 * intent's only extra, stored under the key that bundleKey derives from the activity class.
 */
package transfer.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.bundleKey
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import onekey.application.navigation.places.PlaceItemDetailParams

class TransferInventoryItemDetailAction(private val params: PlaceItemDetailParams) :
    NavigationEffect {

    override fun invoke(host: ContextHost) {
        val context = host.screenContext
        val intent = Intent(context, ItemDetailActivity::class.java)
        // bundleOf throws IllegalArgumentException when params is of a type a Bundle cannot hold.
        intent.putExtras(bundleOf(Pair(ItemDetailActivity::class.bundleKey().key, params)))
        context.startActivity(intent)
    }

}
