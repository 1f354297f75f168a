package location.history.repository

import app.core.Result
import app.util.convert.toLocationRecords
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.history.api.LocationHistoryApi
import onekey.data.primitive.Mpbid

/** Where an item was seen ([locations.LocationRecord]), as the location history lists it. */
typealias LocationHistoryItem = locations.LocationRecord

/** An item's location history from the backend ([LocationHistoryApi]), newest as the backend orders it. */
class LocationHistoryRepository(
    private val api: LocationHistoryApi,
    private val scope: CoroutineScope,
) {
    /** The loaded history; null until a load answers. A failed load leaves it as it is. */
    val historyState = MutableStateFlow<List<LocationHistoryItem>?>(null)

    /**
     * Loads the history of the item [mpbid] (its user item id), by its tag's mpbid where it has one ([range] is
     * whether the item is the user's own, which the backend's answer doesn't depend on).
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadLocationHistory(mpbid: Int, tagMpbidAtComponentIndex0: Mpbid?, range: Boolean): Job = scope.launch {
        val result = if (tagMpbidAtComponentIndex0 != null) api.getLocationHistory(mpbid, tagMpbidAtComponentIndex0)
        else api.getLocationHistoryForItem(mpbid)
        if (result is Result.Success) historyState.value = result.data.historyItems.toLocationRecords()
    }
}
