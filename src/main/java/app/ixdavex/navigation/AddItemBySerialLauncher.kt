/*
 * Opens AddItemActivity with one InventoryItemDetails payload, stored in the intent extras under
 * the key argsKeyOf derives for AddItemActivity, so the activity reads it back under that same
 * key.
 */
package app.ixdavex.navigation

import android.content.Intent
import androidx.core.os.bundleOf
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import navargs.argsKeyOf
import onekey.addflow.add.item.AddItemActivity
import onekey.addflow.add.item.params.InventoryItemDetails

class AddItemBySerialLauncher(private val params: InventoryItemDetails) : NavigationEffect {
    override fun invoke(t: ContextHost) {
        with(t.screenContext) {
            startActivity(
                Intent(t.screenContext, AddItemActivity::class.java).apply {
                    putExtras(bundleOf(argsKeyOf(AddItemActivity::class).key to params))
                }
            )
        }
    }
}
