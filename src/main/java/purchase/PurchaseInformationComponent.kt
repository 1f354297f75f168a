package purchase

import analytics.FirebaseLogger
import app.devicedetail.CtaCloseCount
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlags
import app.uploads.UploadsRepository
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import app.inventory.dao.InventoryItemDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mappers.toInventoryItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import onekey.data.PurchaseInfo
import onekey.inventory.dao.InventoryItemDao
import scopes.AppCoroutineScope
import uploadservice.UploadsService

/**
 * The item's purchase information on the item detail: the purchase date and receipt rows open
 * their screens, the reminders close for this screen, and the purchase information is read from the
 * inventory when the item loads; what its screen hands back is kept and saved with the item.
 */
@Suppress("UNUSED_PARAMETER")
class PurchaseInformationComponent(
    val resources: ResourceProvider,
    val scope: AppCoroutineScope,
    val selectedItem: StateFlow<ItemDetail?>,
    uploadsRepository: UploadsRepository,
    uploadsService: UploadsService,
    eventBus: ItemDetailEventBus,
    val logger: FirebaseLogger,
    val navigation: ItemDetailRewriteNavigation,
    val inventoryItemDao: InventoryItemDao,
    featureFlags: FeatureFlags,
) {
    val effects: ItemDetailEventBus = eventBus

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<PurchaseInformationState> = mutableState.asStateFlow()

    init {
        scope.launch {
            selectedItem.filterNotNull().map { it.id }.distinctUntilChanged().collect { itemId ->
                inventoryItemDao.loadItemById(itemId)?.let { stored -> mutableState.update { it.copy(purchaseInfo = stored.purchaseInfo()) } }
            }
        }
    }

    fun closePurchaseReceiptReminder(closeCount: CtaCloseCount, onClosed: () -> Unit) {
        closeCount.count++
        mutableState.update { it.copy(receiptReminderClosed = true) }
        onClosed()
    }

    fun closePurchaseDateReminder(closeCount: CtaCloseCount, onClosed: () -> Unit) {
        closeCount.count++
        mutableState.update { it.copy(dateReminderClosed = true) }
        onClosed()
    }

    /** Opens the purchase information of the selected item (as stored, until it is loaded), which answers PurchaseInfoResult. */
    suspend fun showPurchaseInformation() {
        selectedItem.value?.let { item ->
            val info = state.value.purchaseInfo ?: inventoryItemDao.loadItemById(item.id)?.purchaseInfo() ?: PurchaseInfo()
            effects.send(navigation.purchaseInfoRoute(info))
        }
    }

    /** Keeps [info] and saves it with the item in the inventory. */
    fun onPurchaseInfo(info: PurchaseInfo) {
        mutableState.update { it.copy(purchaseInfo = info) }
        val itemId = selectedItem.value?.id ?: return
        scope.launch {
            val stored = inventoryItemDao.loadItemById(itemId) ?: return@launch
            val request = stored.toInventoryItem().copy(
                purchaseLocation = info.location,
                orderInformationImageUrl = info.orderInfoUrl,
                itemizationImageUrl = info.itemizationUrl,
                price = info.purchaseValue,
                datePurchased = info.purchaseDate,
            )
            inventoryItemDao.updateItem(itemId, request).await()
        }
    }

    companion object {
        val initialState = PurchaseInformationState()
    }
}

/** The item's stored purchase information. */
private fun InventoryItemDetails.purchaseInfo() = PurchaseInfo(purchaseLocation, price, itemizationImageUrl, orderInformationImageUrl, datePurchased)

data class PurchaseInformationState(
    val purchaseInfo: PurchaseInfo? = null,
    val receiptReminderClosed: Boolean = false,
    val dateReminderClosed: Boolean = false,
)
