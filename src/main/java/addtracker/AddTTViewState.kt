/*
 * Holds an immutable snapshot of the tracker, the optional attached item, visibility flags and
 * refresh-rate options.
 */
package addtracker

public data class AddTTViewState(
    val allowTrackableItemRemoval: Boolean,
    val tracker: SimpleItem,
    val attachedItem: SimpleItem?,
    val isAttachToItemVisible: Boolean,
    val isRefreshRateVisible: Boolean,
    val refreshRateStrings: List<String>,
    val refreshRateIndex: Int
)
