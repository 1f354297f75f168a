/*
 * Turns a picker selection into a Status for the captured item group and reports it through
 * statusCallback with that group's id.
 */
package velreTra

import onekey.data.Status

class StatusSelectionHandler(
    private val callback: ItemGroupCallbacks,
    private val state: ItemGroup
) : (Int, String) -> Unit {
    override fun invoke(selectedIndex: Int, label: String) {
        // The index follows the declaration order of Status.entries, so 0 is the first declared
        // status, and an index outside that range throws.
        val status = StatusValues.statuses[selectedIndex]
        callback.statusCallback(state.groupId, status)
    }

    private object StatusValues {
        val statuses = Status.entries
    }
}
