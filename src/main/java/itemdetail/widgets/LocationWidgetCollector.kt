/*
 * Turns last-seen records into the location and found-by entries of the group state for one fixed
 * item. Each record that has a date replaces both entries in the component's shared state. A null
 * record, or one without a date, leaves the state unchanged. Both widgets open the location
 * history of the item passed at construction.
 */
package itemdetail.widgets

import inventory.InventoryItemDetails
import com.ralvalia.onekey.core.R
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.fendetia.feature.item.detail.core.R as ItemDetailR
import lastseen.LastSeenRecord
import stepper.StepperItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class LocationWidgetCollector<T>(
    private val component: WidgetsGroupInfoComponent,
    private val info: InventoryItemDetails,
) : FlowCollector<T> {

    /**
     * The cast means T must be LastSeenRecord or its nullable form; any other value throws
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as LastSeenRecord?)?.let { lastSeenRecord ->
            lastSeenRecord.date()?.let { lastSeenDate ->
                val now = component.dateProvider.now()
                // Whole days between today and the last-seen day
                val daysSinceLastSeen = TimeUnit.MILLISECONDS.toDays(now.time).toInt() -
                    TimeUnit.MILLISECONDS.toDays(lastSeenDate.time).toInt()
                // Days are counted from the epoch, so passing UTC midnight adds a day. For
                // example, 6 days gives LAST_SEEN, and 7 or more gives LAST_SEEN_WARNING.
                with(component) {
                    state.update {
                        it.copy(
                            location = StepperItem(
                                text = resourceProvider.getString(ItemDetailR.string.item_detail_last_seen_text),
                                type = if (daysSinceLastSeen < 7) LastSeenStatus.LAST_SEEN else LastSeenStatus.LAST_SEEN_WARNING,
                                subText = DateUtils.getFormattedDateLocalString(date = lastSeenDate),
                                onClickListener = {
                                    publishItemDetail(info)
                                },
                            ),
                            foundBy = StepperItem(
                                text = resourceProvider.getString(ItemDetailR.string.item_detail_devices),
                                type = DeviceState.BLUETOOTH,
                                subText = resourceProvider.getString(R.string.tile_valuables_offline_shortname),
                                onClickListener = {
                                    publishItemDetail(info)
                                },
                            ),
                        )
                    }
                }
            }
        }
    }
}
