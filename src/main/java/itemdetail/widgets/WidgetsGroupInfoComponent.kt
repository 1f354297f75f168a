/*
 * Builds the state of the item-detail widget group and routes widget clicks to navigation and
 * analytics. Construction starts collecting the shared inventory item flow in the given scope.
 * Each item goes through InfoCollector, which fills the eligibility and warranty entries from the
 * eligibility repository and the service-center resolver, and then collects last-seen records into
 * the location entries. All writes go to one MutableStateFlow of WidgetsGroupInfo, which is
 * exposed read-only as stateFlow.
 */
package itemdetail.widgets

import devicedetail.EServicePressed
import app.devicedetail.EffectChannel
import inventory.InventoryItemDetails
import stepper.StepperItem
import util.hasCoordinates
import util.toMpbid
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.fendetia.feature.item.detail.core.ItemDetailRewriteNavigation
import com.fendetia.feature.item.detail.core.R as ItemDetailR
import firebase.FirebaseLogger
import firebase.AnalyticsEvent.ItemDetail.WarrantyPressedEvent
import eligibility.EligibilityRepository
import eligibility.WarrantyDetails
import lastseen.LastSeenRecord
import lastseen.LastSeenRepository
import servicecenter.ServiceCenterLinks
import servicecenter.ServiceCenterResolver
import time.DateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WidgetsGroupInfoComponent(
    scope: CoroutineScope,
    internal val resourceProvider: ResourceProvider,
    private val inventoryItemFlow: MutableStateFlow<InventoryItemDetails?>,
    private val eligibilityRepository: EligibilityRepository,
    private val serviceCenterResolver: ServiceCenterResolver,
    private val eventBus: EffectChannel,
    private val navigation: ItemDetailRewriteNavigation,
    private val lastSeenRepository: LastSeenRepository,
    internal val dateProvider: DateProvider,
    private val tracker: FirebaseLogger,
) {
    companion object {
        private val EMPTY_STATE = WidgetsGroupInfo()
    }

    /**
     * Internal so LocationWidgetCollector can write the location entries; every entry starts null.
     */
    internal val state = MutableStateFlow(EMPTY_STATE)
    val stateFlow = state.asStateFlow()

    /**
     * Runs for the life of the scope; a StateFlow never completes, so this collection ends only
     * when the scope is cancelled.
     */
    init {
        scope.launch {
            inventoryItemFlow.collect(InfoCollector(this@WidgetsGroupInfoComponent))
        }
    }

    internal fun publishItemDetail(item: InventoryItemDetails) {
        // The tick's identifier is used first; without a tick, it is derived from the item.
        val mpbid = item.tick?.mpbid ?: toMpbid(item)
        // A missing date counts as 0. With neither date, 0 > 0 is false, so hasMpbidData is false.
        // With only a last-seen time of 1000 ms, it is true when the item has coordinates.
        val purchasedTimestamp = (item.tick?.purchaseDate ?: item.purchaseDate)?.time ?: 0L
        val lastSeenTimestamp = item.lastSeenDate?.time ?: 0L
        val mpbidWillExists = item.hasCoordinates() && lastSeenTimestamp > purchasedTimestamp
        val event = navigation.createItemLocationHistoryAction(
            hasMpbidData = mpbidWillExists,
            itemId = item.id,
            uniqueIdentifier = mpbid,
            itemName = item.label,
            itemOriginalName = item.description,
            itemFamilyId = item.locationIndex,
            shouldLogEvent = false,
        )

        eventBus.send(event)
    }

    /**
     * Sends the bare EServicePressed event; the eligibility widget uses this as its click
     * listener.
     */
    private fun onEServiceWidgetPressed() {
        eventBus.send(EServicePressed)
    }

    /**
     * Reads the item from the flow at click time, not a captured one, and does nothing while it is
     * null; the analytics event is logged before the navigation action is sent.
     */
    internal fun onWarrantyWidgetPressed() {
        inventoryItemFlow.value?.apply {
            val event = WarrantyPressedEvent(
                itemName = name,
                serialCode = id.toString(),
            )
            tracker.log(event)
            val action = navigation.createPurchaseInfoAction(id)
            eventBus.send(action)
        }
    }

    internal suspend fun updateInfo(value: InventoryItemDetails) {
        val elegibility = eligibilityRepository.checkEligibility(
            serialNumber = value.id,
            tool = value,
        )
        val info = serviceCenterResolver.resolve()
        // The resolver result only decides visibility: unless service-center links are Available,
        // the eligibility entry is null and the widget disappears.
        val showEligibilityWidget = info is ServiceCenterLinks.Available
        val eServicesEligibility = if (showEligibilityWidget.not()) null else StepperItem(
            text = resourceProvider.getString(ItemDetailR.string.item_detail_eligibility_text),
            type = when {
                elegibility.isEligible -> EligibilityStatus.ELIGIBLE
                else -> EligibilityStatus.NON_ELIGIBLE
            },
            onClickListener = ::onEServiceWidgetPressed,
        )
        // The first and fourth eligibility statuses show a fixed text instead of the warranty details
        val warrantyResult = when (elegibility.status.ordinal) {
            0 -> StepperItem(
                text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_text),
                type = WarrantyState.UNKNOWN,
                subText = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_unknown),
            )

            3 -> StepperItem(
                text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_text),
                type = WarrantyState.UNKNOWN,
                subText = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_status_unknown),
            )

            else -> when (val details = elegibility.warrantyDetails) {
                is WarrantyDetails.Active -> StepperItem(
                    text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_active_text),
                    type = WarrantyState.ACTIVE,
                    subText = details.note,
                )
                is WarrantyDetails.Expired -> StepperItem(
                    text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_expired_text),
                    type = WarrantyState.EXPIRED,
                    subText = details.note,
                )
                // Lifetime and Missing are matched as single objects and show fixed texts instead
                // of a note; Missing shows the same text as the first status ordinal.
                WarrantyDetails.Lifetime -> StepperItem(
                    text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_text),
                    type = WarrantyState.ACTIVE,
                    subText = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_lifetime_label),
                )
                is WarrantyDetails.Unrecognized -> StepperItem(
                    text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_text),
                    type = WarrantyState.UNKNOWN,
                    subText = details.note,
                )
                WarrantyDetails.Missing -> StepperItem(
                    text = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_text),
                    type = WarrantyState.UNKNOWN,
                    subText = resourceProvider.getString(ItemDetailR.string.item_detail_warranty_unknown),
                )
            }
        }
        // Every branch gets the same click handler here, so the branches above set none.
        val warranty = warrantyResult.copy(onClickListener = ::onWarrantyWidgetPressed)

        // update retries its copy when writes happen at the same time, so location entries written
        // by LocationWidgetCollector are kept.
        state.update {
            it.copy(
                eServicesEligibility = eServicesEligibility,
                warranty = warranty,
            )
        }
    }

    /**
     * Suspends for as long as the last-seen flow emits, so InfoCollector's emit does not return
     * until that flow ends; each record rebuilds the location entries for this item.
     */
    internal suspend fun updateLocationWidgets(value: InventoryItemDetails) {
        lastSeenRepository.lastSeenFlow
            .collect(LocationWidgetCollector<LastSeenRecord?>(
                component = this,
                info = value
            ))
    }
}
