/*
 * Declares the navigation contract for the add-item flow and extends ClaimFlowNavigator. Its
 * methods return actions or effects for each destination rather than navigating themselves,
 * leaving it to the caller to carry them out. The nested BriveNexResults defines parcelable result
 * keys, each a data object with its own string and payload type. They pass results back from the
 * manufacturer choice, nearby tool, QR scan, ownership claim, add-item and permission steps.
 */
package onekey.addflow.brivenex

import app.addflow.navigation2.AddItemByIdAction
import app.addflow.navigation2.AddProductSummaryAction
import app.addflow.navigation2.NearbyToolResultAction
import app.nav.core.NavigationEffect
import effects.WalkableFragmentEffect
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import ownership.ClaimOwnershipResult
import app.addflow.routing.ClaimFlowNavigator

interface BriveNexNavigation : ClaimFlowNavigator {
    fun getItemType(itemType: Int): AddItemByIdAction

    val searchableManufacturerList: WalkableFragmentEffect

    fun getManufacturerList(): WalkableFragmentEffect

    /**
     * The argument is the NearbyToolResult key object itself, not a value read from it.
     */
    fun getNearbyToolDetails(result: BriveNexResults.NearbyToolResult): NearbyToolResultAction

    fun getInventoryItemById(input: Long): AddProductSummaryAction

    fun getTickList(): WalkableFragmentEffect

    fun getOneKeyList(): WalkableFragmentEffect

    fun getNavigatedFragment(): WalkableFragmentEffect

    /**
     * Unlike most methods here, this returns a plain NavigationEffect rather than a typed action
     * or fragment effect.
     */
    fun getBarcodeDetails(finalItemCode:String): NavigationEffect

    /** The add-item form for an other item, the option's [name] among its analytics dimensions. */
    fun openOtherItem(name: String): AddItemByIdAction

    /** The add-item form with the manufacturer [manufacturerId] chosen. */
    fun openManufacturer(manufacturerId: Long): AddProductSummaryAction

    /**
     * T fixes the payload type each key carries, and cmd is the identifying string handed to
     * ResultKeyGroup, so every key below uses a different one.
     */
    abstract class BriveNexResults<T : Any>(cmd:String) : ResultKeyGroup<T>(cmd) {

        @Parcelize
        data object ManufacturerId : BriveNexResults<Long>("manufacturer ID result")
        @Parcelize
        data object NearbyToolResult : BriveNexResults<Int>("nearby one-key tool inventoryItemId result")

        @Parcelize
        data object QrScanResult : BriveNexResults<ClaimOwnershipParams>("tracking tag results qr result key")

        /**
         * BriveVex carries the ClaimOwnershipResult of the claim step, while QrScanResult carries
         * the ClaimOwnershipParams produced by the scan.
         */
        @Parcelize
        data object BriveVex : BriveNexResults<ClaimOwnershipResult>("tracking tag results claim ownership key")

        @Parcelize
        data object AddItemResult : BriveNexResults<Boolean>("add_item_result")

        //
        // Permission Handling
        //
        @Parcelize
        data object OneKeyResult : BriveNexResults<Boolean>("grant permission result for one-key")
        /**
         * TickResult and OneKeyResult both carry a Boolean, and only their key strings tell them
         * apart.
         */
        @Parcelize
        data object TickResult : BriveNexResults<Boolean>("grant permission result for tick")

    }
}
