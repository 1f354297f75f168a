package purchase

import analytics.FirebaseLogger
import app.devicedetail.CtaCloseCount
import app.devicedetail.ItemDetailEventBus
import app.featureflags.FeatureFlags
import app.uploads.UploadsRepository
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import onekey.data.PurchaseInfo
import onekey.inventory.dao.InventoryItemDao
import scopes.AppCoroutineScope
import uploadservice.UploadsService

/**
 * The item's purchase information on the item detail: the purchase date and receipt rows open
 * their screens, the reminders close for this screen, and the purchase information that its screen
 * hands back is kept.
 */
@Suppress("UNUSED_PARAMETER")
class PurchaseInformationComponent(
    val resources: ResourceProvider,
    scope: AppCoroutineScope,
    val selectedItem: StateFlow<ItemDetail?>,
    uploadsRepository: UploadsRepository,
    uploadsService: UploadsService,
    eventBus: ItemDetailEventBus,
    val logger: FirebaseLogger,
    val navigation: ItemDetailRewriteNavigation,
    inventoryItemDao: InventoryItemDao,
    featureFlags: FeatureFlags,
) {
    val effects: ItemDetailEventBus = eventBus

    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<PurchaseInformationState> = mutableState.asStateFlow()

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

    /** Opens the purchase information of the selected item, which answers PurchaseInfoResult. */
    @Suppress("RedundantSuspendModifier")
    suspend fun showPurchaseInformation() {
        selectedItem.value?.let { effects.send(navigation.purchaseInfoRoute(state.value.purchaseInfo ?: PurchaseInfo())) }
    }

    fun onPurchaseInfo(info: PurchaseInfo) = mutableState.update { it.copy(purchaseInfo = info) }

    companion object {
        val initialState = PurchaseInformationState()
    }
}

data class PurchaseInformationState(
    val purchaseInfo: PurchaseInfo? = null,
    val receiptReminderClosed: Boolean = false,
    val dateReminderClosed: Boolean = false,
)
