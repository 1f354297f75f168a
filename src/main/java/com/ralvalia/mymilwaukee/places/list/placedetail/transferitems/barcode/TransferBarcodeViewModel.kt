/*
 * Looks up a scanned barcode among the place's inventory items and shows either the matching item
 * or a not-recognized error, while keeping the transfer's picked item ids. On resume it takes its
 * params out of BundleStore and uses their selected-id set, the same set object, so later adds
 * also change the params' set. Add to Cart and the cart's result both change the picked ids and
 * complete the opener's delegateResponse with a copy. update() derives the cart count and the
 * added-to-cart flag from the current item and the ids, so it runs after every change.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode

import androidx.lifecycle.ViewModelProvider
import app.nav.core.BundleStore
import app.places.local.PlacesInventoryItems
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import coroutines.CoroutineScope2
import kotlinx.coroutines.launch
import onekey.places.data.PlacesInventoryItem

/**
 * The transfer's scan: the item with the barcode read shows, and Add to Cart picks it for the transfer, handing the
 * transfer's picked items back to the screen that opened the scan ([TransferBarcodeParams.delegateResponse]). A barcode
 * that no item has shows the not-recognized error.
 */
class TransferBarcodeViewModel(
    coroutineScope: CoroutineScope2,
    private val placesInventoryItems: PlacesInventoryItems,
    private val navigation: TransferBarcodeNavigation,
) : ActivityAwareViewModel<TransferBarcodeViewModel.TransferBarcodeViewState>(coroutineScope) {

    override val viewState = TransferBarcodeViewState()

    /** Barcodes handed to the scan other than by its camera. */
    val barcodeFoundEvent = MutableLiveEvent<List<String>>()

    private var params: TransferBarcodeParams? = null
    private var selectedIds: MutableSet<Long> = mutableSetOf()
    private var item: PlacesInventoryItem? = null

    /**
     * remove() takes the params only on the first resume after they were stored; later resumes
     * keep the earlier params and ids and just refresh the count and flag.
     */
    override suspend fun onResume() {
        (BundleStore.bundles.remove(TransferBarcodeViewModel::class.java) as? TransferBarcodeParams)?.let {
            params = it
            selectedIds = it.selectedIds
        }
        update()
    }

    fun onBarcodesFound(barcodes: List<String>) {
        // Only the first barcode is looked up; an empty list does nothing.
        val barcode = barcodes.firstOrNull() ?: return
        launch {
            val found = placesInventoryItems.findItemByBarcode(barcode)
            // The item is replaced even when nothing matches, so Add to Cart then does nothing and
            // the added-to-cart flag turns off.
            item = found
            viewState.apply {
                if (found == null) {
                    barcodeText = barcode
                    resultsViewVisible = false
                    errorTrayVisible = true
                    errorTitle = R.string.barcode_not_recognize_success_title
                    errorDescription = R.string.barcode_not_recognize_success_description
                } else {
                    barcodeText = ""
                    errorTrayVisible = false
                    resultsViewVisible = true
                    itemImageUrl = found.imageUrl
                    modelNumber = found.displayNumber()
                    itemDescription = found.description.orEmpty()
                    serialNumber = found.serialNumber.orEmpty()
                    barcodeId = found.barcode.orEmpty()
                    kitLabelVisible = found.kitName != null
                    kitLabelText = found.kitName.orEmpty()
                }
            }
            update()
        }
    }

    /** The item shown goes into the transfer's cart. */
    fun onAddToCart() {
        // With no item shown, nothing is added and the opener is not answered.
        val id = item?.id?.toLong() ?: return
        selectedIds.add(id)
        // The opener gets a copy of the ids each time, so later adds do not reach what it already
        // received.
        params?.delegateResponse?.complete(selectedIds.toSet())
        update()
    }

    fun onCartSelected() = sendViewEffect(navigation.transferCart(selectedIds.toSet()))

    fun onCartClicked() = onCartSelected()

    /** The cart's picked items once it closes. */
    fun onCartSelectedItemIdsResult(ids: Set<Long>) {
        // The cart's ids replace the picked ids outright, so removals in the cart take effect
        // here; a fresh mutable copy keeps later adds off the cart's set.
        selectedIds = ids.toMutableSet()
        params?.delegateResponse?.complete(selectedIds.toSet())
        update()
    }

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    private fun update() {
        viewState.cartCount = selectedIds.size
        // False when no item is shown or its id is not among the picked ids.
        viewState.addedToCartVisible = item?.id?.toLong()?.let { it in selectedIds } ?: false
    }

    inner class TransferBarcodeViewState : BaseViewModel.ViewState {
        var barcodeText: String by ObservableViewState("")
        var resultsViewVisible: Boolean by ObservableViewState(false)
        var errorTrayVisible: Boolean by ObservableViewState(false)
        var errorTitle: Int by ObservableViewState(R.string.empty)
        var errorDescription: Int by ObservableViewState(R.string.empty)
        var errorAdditionalDescription: Int by ObservableViewState(R.string.empty)
        var itemImageUrl: String? by ObservableViewState(null)
        var itemImagePlaceholder: Int by ObservableViewState(R.drawable.ic_otherplaceholder)
        var modelNumber: String by ObservableViewState("")
        var itemDescription: String by ObservableViewState("")
        var serialNumber: String by ObservableViewState("")
        var barcodeId: String by ObservableViewState("")
        var kitLabelVisible: Boolean by ObservableViewState(false)
        var kitLabelText: String by ObservableViewState("")
        var addedToCartVisible: Boolean by ObservableViewState(false)
        var cartCount: Int by ObservableViewState(0)
    }

    fun interface Source {
        fun create(): ViewModelProvider.Factory
    }
}
