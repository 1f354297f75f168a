/*
 * Implements BaselineToolManagementNavigation by returning effect objects that only describe a
 * move; nothing happens until a caller invokes one with a ContextHost or FragmentHost. Activity
 * effects build an explicit Intent whose single extra is a payload under the target activity's
 * argsKeyOf key. Fragment effects create the fragment through the host's fragmentFactory, then add
 * it to the back stack or show it as a dialog. The toolDetails effect reads the lateinit provider
 * only at invoke time, so the provider must be assigned before any such effect runs.
 */
package app.ixdavex.navigation

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.ui.UiScreen
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import javax.inject.Provider
import navargs.argsKeyOf
import onekey.addflow.add.item.AddItemActivity
import onekey.addflow.add.item.params.AddItemByPositionParams
import onekey.addflow.add.item.params.AddItemDefault
import onekey.addflow.add.item.params.InventoryItemDetails
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.application.navigation.connected.IxdaVexItemDetailParams
import onekey.data.primitive.ProductId
import onekey.openlink.toolcontrol.ui.baseline.BaselineToolManagementNavigation

/**
 * The class is open so ModeLibraryIxdaVexNavigator can extend it. The no-arg constructor
 * leaves toolDetailsProvider unassigned.
 */
open class IxdaVexNavigator() : BaselineToolManagementNavigation {
    /**
     * Delegates to the no-arg constructor first and then assigns the provider, which is the only
     * way shown here that toolDetailsProvider gets a value.
     */
    constructor(toolDetailsProvider: Provider<UiScreen>) : this() {
        this.toolDetailsProvider = toolDetailsProvider
    }

    /**
     * Read only inside the toolDetails effect when it is invoked; if it was never assigned, Kotlin
     * throws UninitializedPropertyAccessException at that moment, not when toolDetails() itself is
     * called.
     */
    lateinit var toolDetailsProvider: Provider<UiScreen>

    /**
     * The custom getter builds a new ClearScreenStackAction on each read instead of holding one
     * shared instance; finish below works the same way.
     */
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override fun itemDetail(inventoryItemId: Int): NavigationEffect =
        ItemDetailLauncher(IxdaVexItemDetailParams(inventoryItemId))

    /**
     * Each invoke calls toolDetailsProvider.get() again, so every run pushes a freshly provided
     * screen onto the back stack.
     */
    override fun toolDetails() = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            addFragment(t, toolDetailsProvider.get(), addToBackStack = true)
        }
    }

    override fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect =
        BriveVexLauncher(
            BaselineIxdaVexResults.BriveVex,
            params
        )

    /**
     * Packs the three arguments into one InventoryItemDetails, which AddItemBySerialLauncher sends
     * as the activity's only extra.
     */
    override fun addInventoryItem(productId: ProductId, position: Int, serialNumber: String): NavigationEffect =
        AddItemBySerialLauncher(
            InventoryItemDetails(productId, position, serialNumber)
        )

    override fun addItemAtPosition(position: Int): NavigationEffect =
        AddItemByPositionLauncher(AddItemByPositionParams(position))

    override fun addItem(): NavigationEffect = AddItemDefaultLauncher()

    /**
     * Shows ClaimOwnershipFragment as a dialog over android.R.id.content, handing it the BriveVex
     * result marker and the params under the fragment's key1 and key2.
     */
    private class BriveVexLauncher(
        private val ownership: BaselineIxdaVexResults.BriveVex,
        private val params: Parcelable
    ) : AltFragmentEffect {

        override fun invoke(t: FragmentHost) {
            // The cast throws ClassCastException if the factory returns anything other than a
            // ClaimOwnershipFragment.
            val fragment = (t.fragmentFactory.instantiate(
                ClaimOwnershipFragment::class.java.classLoader,
                ClaimOwnershipFragment::class.java.name
            ) as ClaimOwnershipFragment).also {
                it.withArguments(
                        BundlePair(it.key1, ownership),
                        BundlePair(it.key2, params)
                )
            }
            // The tag joins the class name with the string forms of ownership and params, so
            // launches whose params print differently get different tags, while launches that
            // print identically share one.
            t.showDialogOnce(
                tag = ClaimOwnershipFragment::class.java.name + this.ownership + this.params,
                fragment = fragment,
                containerViewId = android.R.id.content
            )
        }
    }

    /**
     * Same intent shape as the add-item launchers, but it targets ItemDetailActivity and uses that
     * activity's own argsKeyOf key.
     */
    private class ItemDetailLauncher(private val params: IxdaVexItemDetailParams) : NavigationEffect {
        override fun invoke(t: ContextHost) {
            with(t.screenContext) {
                startActivity(
                    Intent(t.screenContext, ItemDetailActivity::class.java).apply {
                        putExtras(bundleOf(argsKeyOf(ItemDetailActivity::class).key to params))
                    }
                )
            }
        }
    }

    private class AddItemByPositionLauncher(private val params: AddItemByPositionParams) : NavigationEffect {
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

    /**
     * Sends the AddItemDefault object under the same key the other two AddItemActivity launchers
     * use, so the activity receives one of three payload types under a single key.
     */
    private class AddItemDefaultLauncher() : NavigationEffect {
        override fun invoke(t: ContextHost) {
            with(t.screenContext) {
                startActivity(
                    Intent(t.screenContext, AddItemActivity::class.java).apply {
                        putExtras(bundleOf(argsKeyOf(AddItemActivity::class).key to AddItemDefault))
                    }
                )
            }
        }
    }
}
