package com.fendetia.feature.item.detail.core

import app.dorsaro.DorsaRo
import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.Effect
import app.nav.core.FragmentHost
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.compose.controls.EducationModalParams
import onekey.data.CellularGateWayCheckIn
import onekey.data.PurchaseInfo
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.data.InventoryItemTrackingTagSummary
import results.ClaimOwnershipResult

/**
 * The item detail screen's ways out (the navigator `app.itemdetail.nav2.ItemDetailNavigator`), and
 * the keys that the screens it opens report their results under.
 */
interface ItemDetailRewriteNavigation : NavigationEffects {

    val aboutAction: AltFragmentEffect
    val relatedAction: AltFragmentEffect
    val searchableDivisionList: FragmentEffect
    val searchablePersonList: FragmentEffect
    val searchablePlaceList: FragmentEffect
    val trackableItemAction: FragmentEffect

    fun itemDetail(itemId: Int): NavigationEffect

    fun itemLocationHistory(
        showAppBar: Boolean,
        ownerProfileId: Int,
        itemMpbid: Mpbid,
        itemLabel: String,
        itemDescription: String,
        itemProductId: ProductId,
        myItem: Boolean
    ): FragmentEffect

    fun openUrlIntent(url: String): IntentNavigationEffect
    fun evnoRelRoute(mpbid: Mpbid, showAppBar: Boolean): NavigationEffect
    fun legacyIxdaVex(mpbid: Mpbid): NavigationEffect
    fun kitDetailRoute(kitProductId: Long, showUpdateAvailable: Boolean): FragmentEffect
    fun uploadsRoute(itemId: Int, toolId: Int): FragmentEffect
    fun noteListRoute(itemId: Int): FragmentEffect
    fun createItemRoute(itemId: Int): FragmentEffect
    fun photoRoute(itemId: Int): FragmentEffect
    fun purchaseInfoRoute(purchaseInfo: PurchaseInfo): FragmentEffect
    fun attachmentsRoute(itemOrToolId: Int): FragmentEffect
    fun attachmentsAction(itemId: String, productId: String): AltFragmentEffect
    fun openUrl(url: String): IntentNavigationEffect
    fun itemScanBarcode(itemId: Int): FragmentEffect

    /** The same, for an item's id as the item's details give it. */
    fun itemScanBarcode(itemId: Long): FragmentEffect = itemScanBarcode(itemId.toInt())

    /** A tracker for the item [id]: the tracker's scan, which answers under the two keys. */
    fun trackItem(
        id: Long,
        trackerQrScanRequestCode: ResultKeyGroup<ClaimOwnershipParams>,
        trackerBriveVexRequestCode: ResultKeyGroup<ClaimOwnershipResult>,
    ): FragmentEffect

    /** The claim of the scanned tracker [params] for the item [itemId], which answers under [requestKey]. */
    fun claimTrackerOwnership(itemId: Long, params: ClaimOwnershipParams, requestKey: ResultKeyGroup<ClaimOwnershipResult>): Effect<FragmentHost>
    fun createItemAction(itemId: Int): FragmentEffect
    fun serviceDateRoute(itemId: Int): FragmentEffect
    fun detailRoute(itemId: Int): FragmentEffect
    fun itemDetailRoute(detail: DorsaRo): FragmentEffect
    fun educationModal(params: EducationModalParams): AltFragmentEffect
    fun cellularGateWayCheckIn(cellularGateWayCheckIn: CellularGateWayCheckIn): FragmentEffect

    /** The view model's edit button: the item's edit screen, which `createItemAction` opens. */
    fun editItem(itemId: Int): FragmentEffect = createItemAction(itemId)

    /** The view model's person row: the searchable person list. */
    fun personList(): FragmentEffect = searchablePersonList

    /** The view model's place row: the searchable place list. */
    fun placeList(): FragmentEffect = searchablePlaceList

    /** The firmware button of a cellular tracker: the firmware screen ([itemDetailRoute]). */
    fun action_item_detail_to_firmware_selection(dorsaRo: DorsaRo): FragmentEffect = itemDetailRoute(dorsaRo)

    /**
     * The location widget's tap: the item's location history, when the item has an id on the tool bus; [itemFamilyId]
     * is its product, else the mpbid's.
     */
    fun createItemLocationHistoryAction(
        hasMpbidData: Boolean,
        itemId: Long,
        uniqueIdentifier: Mpbid?,
        itemName: String,
        itemOriginalName: String?,
        itemFamilyId: ProductId?,
        shouldLogEvent: Boolean,
    ): FragmentEffect = if (uniqueIdentifier == null) FragmentEffect { } else itemLocationHistory(
        showAppBar = true,
        ownerProfileId = itemId.toInt(),
        itemMpbid = uniqueIdentifier,
        itemLabel = itemName,
        itemDescription = itemOriginalName.orEmpty(),
        itemProductId = itemFamilyId ?: uniqueIdentifier.productId,
        myItem = true,
    )

    /** The warranty widget's tap: the item's warranty services, which the navigator's `PurchaseInfoAction` ([photoRoute]) opens. */
    fun createPurchaseInfoAction(itemId: Long): FragmentEffect = photoRoute(itemId.toInt())

    /** The view model's other ways out, by its calls: no route of the navigator opens them, so they open nothing. */
    fun toolDetails(toolId: Int): NavigationEffect = object : NavigationEffect {
        override fun invoke(host: ContextHost) = Unit
    }
    fun trackingTagDetails(summary: InventoryItemTrackingTagSummary) = FragmentEffect { }
    fun trackerDetails(
        hasPerformedActiveBluetoothAction: Boolean,
        itemId: Int,
        mpbid: Mpbid?,
        productNumber: String?,
        serialNumber: String?,
        categoryName: String?,
        isTrackingEnabled: Boolean,
    ) = FragmentEffect { }
    fun purchaseDate(itemId: Int) = FragmentEffect { }
    fun purchaseReceipt(itemId: Int) = FragmentEffect { }

    /**
     * Each result key is an object identified by its string id; Parcelize lets the keys travel in
     * the opened screens' params.
     */
    abstract class ItemDetailResults<T>(key: String) : ResultKeyGroup<T>(key) {
        @Parcelize
        object DivisionId : ItemDetailResults<Long>("item detail division id")

        @Parcelize
        object PersonId : ItemDetailResults<Long>("item detail person id")

        @Parcelize
        object PlaceId : ItemDetailResults<Long>("item detail place id")

        @Parcelize
        object PurchaseInfoResult : ItemDetailResults<PurchaseInfo>("item detail purchase info")

        @Parcelize
        object StartOrderInformation : ItemDetailResults<String>("item detail start order information")

        @Parcelize
        object UploadsSize : ItemDetailResults<Int>("item detail uploads size")

        @Parcelize
        object ServiceRecordCount : ItemDetailResults<Int>("item detail service record count")

        @Parcelize
        object ChooseTrackableItemResult :
            ItemDetailResults<InventoryItemTrackingTagSummary>("item detail trackable item")

        @Parcelize
        object TrackerQrScanResult : ItemDetailResults<ClaimOwnershipParams>("item detail tracker qr scan")

        @Parcelize
        object TrackerBriveVexResult : ItemDetailResults<ClaimOwnershipResult>("item detail tracker claim")
    }
}
