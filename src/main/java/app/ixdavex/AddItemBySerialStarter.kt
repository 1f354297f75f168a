/*
 * Navigation effect that launches the add-item activity for a known product, position and serial
 * number, passing them as one bundled extra.
 */
package app.ixdavex

import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import android.content.Intent
import androidx.core.os.bundleOf
import onekey.addflow.add.item.AddItemActivity
import onekey.addflow.add.item.AddItemParams

class AddItemBySerialStarter constructor(private val params: AddItemParams.InventoryItemDetails) :
    NavigationEffect {
    override fun invoke(p1: ContextHost) {
        p1.screenContext.startActivity(Intent(p1.screenContext, AddItemActivity::class.java).apply {
            // The extra key comes from the target activity class, and all three add-item starters
            // here use that same key.
            putExtras(bundleOf(ValueHelpers.bundleKeyOf<Any>(AddItemActivity::class).key to params))
        })
    }
}
