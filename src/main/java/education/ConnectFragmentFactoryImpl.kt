/*
 * Builds ConnectToUpdateFragment instances by packing the four create parameters into an arguments
 * bundle under fixed string keys, then attaching that bundle to a new fragment from
 * DefaultFragmentSupplier.
 */
package education

import androidx.core.os.bundleOf
import firmware.update.UpdateInfo
import onekey.addflow.add.item.AddItemNavigation
import onekey.data.primitive.Mpbid

class ConnectFragmentFactoryImpl : ConnectToUpdateFragment.Factory {

    val fragmentSupplier: DefaultFragmentSupplier = DefaultFragmentSupplier

    override fun create(
        itemId: Int,
        mpbid: Mpbid,
        initialUpdateInfo: UpdateInfo,
        resultKey: AddItemNavigation.AddItemResults.ToolUpdate
    ): ConnectToUpdateFragment {

        // bundleOf throws IllegalArgumentException at runtime for any value whose type a Bundle
        // cannot hold.
        val bundle = bundleOf(
            "item_id" to itemId,
            "mpbid" to mpbid,
            "initial_update_info" to initialUpdateInfo,
            "result_key" to resultKey
        )

        // apply sets the arguments right after construction, before the fragment is attached
        // anywhere.
        return fragmentSupplier.get().apply {
            arguments = bundle
        }
    }

}
