/*
 * Backs a searchable list of place inventory items used to build a transfer selection. Elements
 * come from placesInventoryItems, are turned into ItemSummary rows by toSummary, and each row's
 * text fields are handed to amortize for searching. On resume, a selected-id set and an optional
 * delegate response may arrive through BundleStore. Changes to the set from the row selector or
 * from barcode results are reported through that delegate and copied into viewState.cartCount. The
 * cart screen receives the current set directly, and the barcode screen receives it through
 * BundleStore before navigation.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeParams
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode.TransferBarcodeViewModel
import com.ralvalia.mymilwaukee.search.search.ItemSummary
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.AppCoroutineScope
import factory.ViewModelFactoryBase
import kit.getKitStatusForDisplay
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.nav.core.Effect
import onekey.data.primitive.ProductId
import rolepermissions.RolePermissions
import app.places.local.PlacesInventoryItems
import app.places.local.TransferSearchItem
import selection.toggle
import urls.normalizeUrl
import app.viewmodel.BaseViewModel.ObservableViewState

class TransferSearchItemsViewModel(
    coroutineScope: AppCoroutineScope,
    private val placesInventoryItems: PlacesInventoryItems,
    override val navigation: TransferSearchItemsNavigation,
    private val accountPermissions: RolePermissions,
    private val resourceProvider: ResourceProvider
) : SearchableViewModel<TransferSearchItem, Long, ItemSummary, TransferSearchItemsViewModel.TransferSearchItemsViewState>(
    coroutineScope
) {

    interface Source : ViewModelFactoryBase<TransferSearchItemsViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    /**
     * Callback from the opening screen; it stays null until onResume finds TransferSearchParams,
     * and while null, selection changes are kept here only.
     */
    var transferDelegateResponse: DelegateResponse<Set<Long>>? = null

    override fun getClosingNavigationType(): Effect<*> =
        navigation.finish

    /**
     * Rows are keyed by item id, so elements with the same itemId share a key.
     */
    override fun keyProperty(summary: ItemSummary): Long {
        return summary.itemId
    }

    override suspend fun gatherAll(): List<TransferSearchItem> {
        return placesInventoryItems.getAllPlaces()
    }

    override suspend fun toSummaryList(elements: List<TransferSearchItem>): List<ItemSummary> {
        return elements.map { toSummary(it) }
    }

    override suspend fun toSummary(element: TransferSearchItem): ItemSummary {
        // A null product id, or one equal to ProductId.Unknown(), gets the other placeholder; any
        // other product id gets the mke placeholder.
        val placeholderId = if (element.productId == null || element.productId == ProductId.Unknown()) {
            R.drawable.ic_otherplaceholder
        } else {
            R.drawable.ic_mkeplaceholder
        }
        // Model and tool numbers join as "M1 | T2"; a null tool number leaves just "M1", and a
        // null model number gives an empty string even when a tool number exists. hasBarcode is
        // false for a null or empty barcode, and other null text fields become empty strings.
        return ItemSummary(
            itemId = element.itemId,
            description = element.itemDescription.orEmpty(),
            modelAndToolNumber = element.modelNumber?.let { modelNumber ->
                element.toolNumber?.let { toolNumber -> "$modelNumber | $toolNumber" } ?: modelNumber
            }.orEmpty(),
            purchaseLocation = element.purchaseLocation.orEmpty(),
            serialNumber = element.serialNumber.orEmpty(),
            categoryName = element.categoryName.orEmpty(),
            placeName = element.placeName.orEmpty(),
            barcodeId = element.barcodeId.orEmpty(),
            manufacturerName = element.manufacturerName.orEmpty(),
            divisionName = element.divisionName.orEmpty(),
            personName = when {
                // The full name is used only when both first and last names are present; otherwise
                // personName is used, or an empty string if that is null too.
                element.personFirstName != null && element.personLastName != null -> "${element.personFirstName} ${element.personLastName}"
                else -> element.personName
            }.orEmpty(),
            resource = placeholderId,
            hasBarcode = element.barcodeId
                ?.takeIf { id -> id.isNotEmpty() }
                ?.let { true } ?: false,
            hasKit = element.kitId != null,
            kitStatus = getKitStatusForDisplay(
                kitId = element.kitId,
                kitNumber = element.kitNumber,
                kitName = element.kitName,
                canReturnTools = accountPermissions.canReturnTools(),
                resourceProvider = resourceProvider
            ),
            imageUrl = element.imageUrl?.normalizeUrl()
        )
    }

    /**
     * Keeps the source order unchanged.
     */
    override suspend fun sort(elements: List<TransferSearchItem>): List<TransferSearchItem> {
        return elements
    }

    /**
     * Each summary is registered under ten text fields, including any left empty by toSummary.
     */
    override suspend fun setUpSearch(elements: List<ItemSummary>) {
        elements.forEach { item ->
            amortize(item.description, item)
            amortize(item.modelAndToolNumber, item)
            amortize(item.purchaseLocation, item)
            amortize(item.serialNumber, item)
            amortize(item.categoryName, item)
            amortize(item.placeName, item)
            amortize(item.barcodeId, item)
            amortize(item.personName, item)
            amortize(item.divisionName, item)
            amortize(item.manufacturerName, item)
        }
    }

    override val viewState = TransferSearchItemsViewState()

    /**
     * Starts empty and is replaced, not merged, by the set carried in TransferSearchParams.
     */
    var selectedIds: MutableSet<Long> = mutableSetOf()

    override suspend fun onResume() {
        // Selection and callback handed over by the screen that opened this search
        val params = BundleStore.bundles.remove(TransferSearchItemsViewModel::class.java) as? TransferSearchParams
        // remove takes the params out of the store, so they apply on one resume only and later
        // resumes keep the current selection; a missing bundle or one of another type leaves the
        // state as it is.
        if (params != null) {
            this.transferDelegateResponse = params.delegateResponse
            // This assigns the caller's own set instance, so later toggles here also change the
            // set held in the params until a cart result replaces it.
            this.selectedIds = params.allSelectedItems
        }

        // The count is refreshed from whichever set is current, including when no params arrived.
        updateCartCount()

        super.onResume()
    }

    /**
     * Defaults to false: an empty search lists nothing until the screen sets it.
     */
    override var showAllIfEmptySearchString: Boolean = false

    override fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    override fun <T> onMoreOptionsClicked(item: T) {
    }

    internal fun onEntryClicked(entry: ItemSummary) {
        sendViewEffect(
            navigation.itemDetail(entry.itemId.toInt()),
        )
    }

    fun onCartClicked() {
        sendViewEffect(navigation.transferCart(selectedIds))
    }

    fun onCartSelectedItemIdsResult(ids: Set<Long>) {
        // The cart's result is copied into a new mutable set, which ends any sharing with the
        // opener's set, and the new set is then reported through the delegate.
        this.selectedIds = ids.toMutableSet()

        transferDelegateResponse?.apply {
            complete(this@TransferSearchItemsViewModel.selectedIds)
        }
    }

    fun onClickSearchBarcode() {
        // A null id set coming back from the barcode screen is ignored.
        val delegateResponse = DelegateResponse<Set<Long>> { ids ->
            ids?.let {
                onBarcodeItemIdsSelected(ids)
            }
        }

        // The callback and the current selection are stored under TransferBarcodeViewModel's class
        // before the navigation effect is sent.
        BundleStore.put(
            TransferBarcodeParams(delegateResponse, selectedIds),
            TransferBarcodeViewModel::class.java
        )
        sendViewEffect(navigation.transferBarcode)
    }

    internal fun onBarcodeItemIdsSelected(itemIds: Set<Long>) {
        // Each returned id is toggled against the current selection; the whole set is then
        // reported and the count refreshed.
        itemIds.forEach {
            this.selectedIds.toggle(it)
        }

        transferDelegateResponse?.apply {
            complete(this@TransferSearchItemsViewModel.selectedIds)
        }

        updateCartCount()
    }

    /**
     * Same toggle, report and count sequence as for barcode results, for a single id.
     */
    fun onSelectorClicked(itemId: Long) {
        this.selectedIds.toggle(itemId)

        transferDelegateResponse?.apply {
            complete(this@TransferSearchItemsViewModel.selectedIds)
        }

        updateCartCount()
    }

    internal fun updateCartCount() {
        // Called on resume and after each selector or barcode change; for example, three selected
        // ids give a count of 3.
        viewState.cartCount = selectedIds.size
    }

    /**
     * Inner class, so each state belongs to one view model instance; it adds cartCount, starting
     * at 0, to the searchable state.
     */
    inner class TransferSearchItemsViewState : SearchableViewState() {
        var cartCount by ObservableViewState(0)
    }
}
