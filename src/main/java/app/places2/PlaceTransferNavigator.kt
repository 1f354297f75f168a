/*
 * Turns transfer-list navigation requests into effects. Finish and pop return fresh stock effects,
 * item detail starts an activity with its params in the extras, and kit detail adds a fragment
 * made by the injected factory. Every call builds a new effect, and the only thing they share is
 * that factory.
 */
package app.places2

import android.content.Intent
import androidx.core.os.bundleOf
import app.inventory.grouplist.TransferListDataSource
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.keys.paramsKey
import app.transfer.kit.TransferKitItemsFragment
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.places.transfer.transferkititems.TransferKitItemsParams

class PlaceTransferNavigator(
  val transferKitItemsFactory: TransferKitItemsFragment.TransferKitItemsFragmentFactory
) : TransferListDataSource {

  override fun getFinish(): NavigationEffect = FinishActivityEffect()

  override fun getPop() = ClearScreenStackAction()

  override fun itemDetail(inventoryItemId: Int): NavigationEffect {
    val params = PlaceItemDetailParams(inventoryItemId)
    return ItemDetailLauncher(params)
  }

  override fun kitDetail(kitId: Long): FragmentEffect {
    return object : FragmentEffect {
      override fun invoke(instance: FragmentHost) {
        // The fragment is created when the effect runs, not when kitDetail is called, so each
        // invocation adds a new instance.
        instance.addFragment(transferKitItemsFactory.create(TransferKitItemsParams(kitId)), true)
      }
    }
  }

  class ItemDetailLauncher(val params: PlaceItemDetailParams) : NavigationEffect {
    override fun invoke(instance: ContextHost) {
      val context = instance.screenContext
      val intent = Intent(instance.screenContext, ItemDetailActivity::class.java)
      // The params are stored under the key that paramsKey derives from ItemDetailActivity, and
      // the activity has to read that key back.
      intent.putExtras(bundleOf(paramsKey(ItemDetailActivity::class).key to params))
      context.startActivity(intent)
    }
  }
}
