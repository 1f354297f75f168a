package onekey.addflow.add.item

import alertdialog.DialogFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.divisions.data.DivisionRepository
import app.manufacturer.ManufacturerRepository
import app.places.local.PlacesRepository
import app.results.Results
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.getPerson
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavAction
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.PurchaseInfo
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemRequest
import person.model.PersonRepository
import state.AddItemViewState

/**
 * The add-item form: the item's name, model and serial numbers typed, its manufacturer (required), person, place
 * and division picked through the form's navigation, and Save, which creates the item
 * ([InventoryItemDao.createItem]: the backend, then the inventory table), answers true under [resultKey] and ends
 * the add flow. The item types that the type choice offers are tools (their serial number, barcode and tracking)
 * and other items.
 */
class AddItemViewModel(
    coroutineScope: CoroutineScope,
    private val params: AddItemParams,
    private val resultKey: ResultKey<Boolean>,
    val navigation: AddItemNavigation,
    private val inventoryItems: InventoryItemDao,
    private val manufacturers: ManufacturerRepository,
    private val persons: PersonRepository,
    private val places: PlacesRepository,
    private val divisions: DivisionRepository,
    private val results: Results,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<AddItemViewState>(coroutineScope) {

    override val viewState = AddItemViewState { updateViewStateLiveData() }

    /** The form's state, which its fields and the opened screens' results write. */
    val itemState: AddItemViewState get() = viewState

    /** The item that Save sends, with what the pickers and results set. */
    var itemRequest: InventoryItemRequest? = InventoryItemRequest()

    private val tracking = MutableLiveData(false)
    val trackingEnabled: LiveData<Boolean> get() = tracking

    /** The connected tool that the form was opened for (Bluetooth, a device): none is handed to the form. */
    val toolConnection: ToolConnection? = null

    init {
        viewState.fragmentTitleId = R.string.add_item_title
        (params as? AddItemParams.ProductSummary)?.productSummary?.let { product ->
            viewState.descriptionText = product.name.orEmpty()
            viewState.modelNumberText = product.displayName.orEmpty()
            viewState.imageUrl = product.imageUrl
            product.manufacturerId?.let { onManufacturerSelected(it) }
        }
    }

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    /** Back to the screen that opened the form, as its params' navAction says. */
    fun onNavigateBack() = navigate(
        when (params.navAction) {
            NavAction.POP -> navigation.pop
            NavAction.FINISH -> navigation.finish
        },
    )

    fun goToManufacturerSearch() = navigate(navigation.searchableManufacturerList)

    fun goToPersonSearch() = navigate(navigation.searchablePersonList())

    fun goToPlaceSearch() = navigate(navigation.searchablePlaceList())

    fun goToDivisionSearch() = navigate(navigation.searchableDivisionList)

    fun goToCategorySearch() = navigate(navigation.searchableCategoryList)

    fun launchBarcodeScanner() = navigate(navigation.scanBarcode)

    fun launchSerialNumberScanner() = navigate(navigation.serialNumberScanner(""))

    fun goToNearbySerialNumbers() = navigate(navigation.nearbySerialNumber(viewState.serialNumberText))

    fun goToPurchaseInfo() = itemRequest.let {
        navigate(navigation.getPurchaseInformation(PurchaseInfo(it?.purchaseLocation, it?.price, it?.itemizationImageUrl, it?.orderInformationImageUrl, it?.datePurchased)))
    }

    /** No status list and no product lookup by model number is declared by the form's navigation. */
    fun goToStatusSearch() = Unit

    fun modelNumberLookup() = Unit

    fun onTrackingToggled(enabled: Boolean) {
        viewState.trackingEnabled = enabled
        tracking.value = enabled
        if (enabled) navigate(navigation.trackingOptions())
    }

    /** The tracking options answer; the form reads nothing from them. */
    fun updateTrackingOptions() = Unit

    /** A tool's update finished (the tool update screen waits, with the connected tool). */
    fun toolUpdate() = Unit

    // The item's photo is taken by the camera, a device.
    fun onCameraPermissionResult(granted: Boolean) = Unit

    /** The camera's photo (its file's path) shows on the form and is the item's image. */
    fun onPhotoResult(path: String?) = path?.let {
        viewState.imageUrl = it
        viewState.showDeletePhoto = true
        itemRequest = itemRequest?.copy(imageUrl = it)
    }

    fun deletePhoto() {
        viewState.imageUrl = null
        viewState.showDeletePhoto = false
        itemRequest = itemRequest?.copy(imageUrl = null)
    }

    fun onManufacturerSelected(manufacturerId: Long) = launch {
        manufacturers.getById(manufacturerId).await()?.let {
            itemRequest = itemRequest?.copy(manufacturerId = manufacturerId)
            viewState.manufacturerText = it.name
        }
    }

    fun onPersonSelected(personId: Long) = launch {
        itemRequest = itemRequest?.copy(personId = personId)
        viewState.personText = persons.getPerson(personId).await()?.name
    }

    fun onPlaceSelected(placeId: Long) = launch {
        itemRequest = itemRequest?.copy(placeId = placeId)
        viewState.placeText = places.loadPlace(placeId.toInt())?.name
    }

    fun onDivisionSelected(divisionId: Long) = launch {
        itemRequest = itemRequest?.copy(divisionId = divisionId)
        viewState.divisionText = divisions.getDivisionById(divisionId).await()?.divisionName
    }

    fun onCategorySelected(categoryId: Long) {
        itemRequest = itemRequest?.copy(categoryId = categoryId)
    }

    /** Empties the form. */
    fun resetItem() {
        itemRequest = InventoryItemRequest()
        viewState.descriptionText = ""
        viewState.modelNumberText = ""
        viewState.serialNumberText = ""
        viewState.emailText = ""
        viewState.manufacturerText = null
        viewState.personText = null
        viewState.placeText = null
        viewState.divisionText = null
        viewState.barcode = null
        viewState.showAssignBarcode = true
        viewState.showChangeBarcode = false
    }

    /**
     * Saves the item when the form's fields are [valid]: the backend's refusal shows its message and keeps the
     * form; a saved item answers true and ends the flow.
     */
    fun saveItem(valid: Boolean) {
        if (!valid) return
        val request = (itemRequest ?: InventoryItemRequest()).copy(
            itemDescription = viewState.descriptionText.trim(),
            modelNumber = viewState.modelNumberText.trim().ifEmpty { null },
            serialNumber = viewState.serialNumberText.trim().ifEmpty { null },
            barcode = viewState.barcode,
        )
        launch {
            when (val saved = inventoryItems.createItem(request).await()) {
                is Result.Success -> {
                    results.setResult(resultKey, true)
                    navigate(navigation.finish)
                }
                is Result.Error -> navigate(DialogFactory.messageDialog(resourceProvider, saved.errorMessage))
                is Result.Failure -> navigate(DialogFactory.messageDialog(resourceProvider, saved.errorMessage))
            }
        }
    }

    /** A connected tool's link, which the form drops when a claim ends it. */
    interface ToolConnection {
        fun disconnect()
    }

    interface Factory {
        fun create(params: AddItemParams, resultKey: ResultKey<Boolean>): ViewModelProvider.Factory
    }
}
