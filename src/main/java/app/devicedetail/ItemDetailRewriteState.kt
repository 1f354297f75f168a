package app.devicedetail

import app.banner.BannerState
import app.cellular.CellularState
import app.details.DetailsState
import app.files.FilesState
import app.infosection.InfoSectionState
import app.overview.OverviewState
import app.rows.RowsState
import app.status.StatusState
import app.sync.SyncSectionState
import category.CategoryDecideModeState
import information.ItemInformationState
import layout.LayoutState
import mapping.MappingState
import nearby.NearbyDevicesComponent
import nearby.NearbyDevicesState
import purchase.PurchaseInformationState
import receipt.PurchaseReceiptState
import recalls.RecallsState
import removeplace.RemovePlaceState
import serialnumber.SerialNumberState
import tag.TagState
import warranty.WarrantyComponentState

/**
 * The item detail screen's state: each component's state, whether the user may edit the item
 * ([canEdit]) and whether the screen shows as a list ([useListContent]). The sections that its
 * views show are drawn from them: the product's information ([primaryInfo]) from the item's
 * information and serial number, the delete row for an editor.
 */
data class ItemDetailRewriteState(
    val canEdit: Boolean,
    val mapping: MappingState,
    val layout: LayoutState,
    val tag: TagState,
    val tracker: TagState,
    val itemInformation: ItemInformationState,
    val serialNumber: SerialNumberState,
    val removePlace: RemovePlaceState,
    val purchaseInformation: PurchaseInformationState,
    val purchaseReceipt: PurchaseReceiptState,
    val recalls: RecallsState,
    val categoryDecideMode: CategoryDecideModeState,
    val useListContent: Boolean,
    val warranty: WarrantyComponentState,
    val nearbyDevices: NearbyDevicesState = NearbyDevicesComponent.initialState,
    val secondaryInfo: InfoSectionState = InfoSectionState(null),
    val rows: RowsState = RowsState(),
    val status: StatusState = StatusState(),
    val cellular: CellularState = CellularState(),
    val details: DetailsState = DetailsState(),
    val overview: OverviewState = OverviewState(),
    val files: FilesState = FilesState(),
    val sync: SyncSectionState = SyncSectionState(),
    val banner: BannerState = BannerState(),
    /** The item's widgets: its eligibility, warranty and last sighting, which opens its location history. */
    val widgets: itemdetail.widgets.WidgetsGroupInfo = itemdetail.widgets.WidgetsGroupInfo(),
    val detail: DetailAction = DetailAction {},
    val uploads: Uploads = Uploads {},
    val serviceRecords: ServiceRecords = ServiceRecords {},
) {
    val primaryInfo: InfoSectionState
        get() = InfoSectionState(itemInformation.product?.copy(serialEditable = serialNumber.editable, canAddSerial = serialNumber.editable))

    val showDelete: Boolean get() = canEdit

    /** What the screen's detail button does. */
    fun interface DetailAction {
        fun onDetailAction()
    }

    /** Takes the number of the item's uploads that its uploads screen reports. */
    fun interface Uploads {
        fun onSizeChanged(size: Int)
    }

    /** Takes the number of the item's service records that their screen reports. */
    fun interface ServiceRecords {
        fun onCountChanged(count: Int)
    }

    companion object {
        /** How long, in milliseconds, a screen waits for an item's change to be written before it reads the item again. */
        const val REWRITE_DELAY = 500L
    }
}
