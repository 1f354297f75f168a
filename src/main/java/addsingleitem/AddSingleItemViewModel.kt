package addsingleitem

import alertdialog.DialogFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.core.FragmentEffect
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
import effects.ViewEffectSource
import kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onekey.addflow.add.item.single.AddSingleItemNavigation
import onekey.data.PurchaseInfo
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemRequest

/**
 * The single item form: its name (required), description, model and serial numbers typed, its category, division,
 * person, place and kit picked through [navigation], its purchase information; Save creates the item
 * ([InventoryItemDao.save]: the backend, then the inventory table) and ends the flow.
 */
internal class AddSingleItemViewModel(
    val navigation: AddSingleItemNavigation,
    val resourceProvider: ResourceProvider,
    private val inventoryItems: InventoryItemDao,
    val kitRepository: KitRepository,
) : ViewModel(), ViewEffectSource {

    override val coroutineScope: CoroutineScope get() = viewModelScope

    private val mutableState = MutableStateFlow(AddSingleItemViewState())
    override val state: StateFlow<AddSingleItemViewState> get() = mutableState

    private val effects = Channel<ViewEffect>(Channel.UNLIMITED)
    override val viewEffects: Flow<ViewEffect> = effects.receiveAsFlow()

    /** What the form has entered. */
    var request = AddSingleItemRequest()
        private set

    /** The place that the kit chosen must stand at. */
    val placeState = PlaceState()

    /** The effects that the form's checks send. */
    val effectFactory = EffectFactory()

    val resources: ResourceProvider get() = resourceProvider

    fun effect(effect: ViewEffect) {
        effects.trySend(effect)
    }

    fun updateState(change: (AddSingleItemViewState) -> AddSingleItemViewState) = mutableState.update(change)

    /** [current] with [added] on a line of its own. */
    fun appendErrorText(current: String?, added: String): String =
        if (current.isNullOrEmpty()) added else "$current\n$added"

    fun setName(name: String) {
        request = request.copy(name = name.ifEmpty { null })
        updateState { it.copy(header = AddSingleItemHeader(name, nameMissing = false)) }
    }

    fun setDescription(text: String) {
        request = request.copy(description = text.ifEmpty { null })
        updateState { it.copy(generalInfo = it.generalInfo.copy(description = text)) }
    }

    fun setModelNumber(text: String) {
        request = request.copy(modelNumber = text.ifEmpty { null })
        updateState { it.copy(generalInfo = it.generalInfo.copy(modelNumber = text)) }
    }

    fun setSerialNumber(text: String) {
        request = request.copy(serialNumber = text.ifEmpty { null })
        updateState { it.copy(generalInfo = it.generalInfo.copy(serialNumber = text)) }
    }

    fun setQuantity(count: Int) = updateState { it.copy(quantity = ItemQuantity(count.coerceAtLeast(1))) }

    suspend fun setCategoryId(categoryId: Long) {
        request = request.copy(categoryId = categoryId)
    }

    suspend fun setDivisionId(divisionId: Long) {
        request = request.copy(divisionId = divisionId)
    }

    suspend fun setPersonId(personId: Long) {
        request = request.copy(personId = personId)
    }

    suspend fun setPlaceId(placeId: Long) {
        request = request.copy(placeId = placeId)
    }

    suspend fun setKitId(kitId: Long) {
        request = request.copy(kitId = kitId)
        placeState.placeId = kitId
    }

    fun purchaseInfoCallback(purchaseInfo: PurchaseInfo) {
        request = request.copy(
            purchaseLocation = purchaseInfo.location,
            purchasePrice = purchaseInfo.purchaseValue,
            purchaseDate = purchaseInfo.purchaseDate,
        )
    }

    /**
     * Saves the item when its name is given (else the name shows as missing): each of the quantity's items is
     * created; the backend's refusal shows its message and keeps the form, else the flow ends.
     */
    fun save() {
        val name = request.name?.trim()
        if (name.isNullOrEmpty()) {
            updateState { it.copy(header = it.header.copy(nameMissing = true)) }
            return
        }
        val item = InventoryItemRequest(
            manufacturerId = request.manufacturer, categoryId = request.categoryId, divisionId = request.divisionId,
            placeId = request.placeId, modelNumber = request.modelNumber, serialNumber = request.serialNumber,
            itemDescription = listOfNotNull(name, request.description).joinToString(" "), notes = request.notes,
            purchaseLocation = request.purchaseLocation, price = request.purchasePrice,
            datePurchased = request.purchaseDate, barcode = request.barcode, personId = request.personId,
        )
        viewModelScope.launch {
            repeat(state.value.quantity.count) {
                inventoryItems.save(item)?.let { message ->
                    effect(DialogFactory.messageDialog(resourceProvider, message))
                    return@launch
                }
            }
            effect(navigation.finish)
        }
    }

    class PlaceState {
        var placeId: Long? = null
    }

    inner class EffectFactory {
        /** The item goes to the kit's place [placeId]; with [removeBarcode], without the barcode entered. */
        fun scheduleKitPlace(placeId: Long, removeBarcode: Boolean): FragmentEffect = FragmentEffect {
            request = request.copy(placeId = placeId, barcode = if (removeBarcode) null else request.barcode)
        }
    }
}

/** The kit that [kitId] names, as the kits stand now; null when there is none. */
suspend fun KitRepository.fetchKit(kitId: Long) = observeKits().first().find { it.id == kitId }
