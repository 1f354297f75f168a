package lanrilin

import onekey.data.primitive.Mpbid

/**
 * Uses Ints for timestamp, torque and bounds, unlike DtwEventDetail. eventName and groupName may
 * be null.
 */
data class DtwEventEntity(
    val mpbid: Mpbid,
    val applicationId: Long,
    val timestamp: Int,
    val targetTorque: Int,
    val measuredTorque: Int,
    val units: Int,
    val lowerBound: Int,
    val upperBound: Int,
    val group: Int,
    val groupGuid: String,
    val passed: Boolean,
    val certified: Boolean,
    val calibrated: Boolean,
    val openGroup: Boolean,
    val modeName: String,
    val existsOnWeb: Boolean,
    val eventName: String?,
    val groupName: String?,
    /** How many events the group holds, where the query that gives the row counts them. */
    val headerCount: Int? = null,
) {
    val id: Long get() = applicationId

    /** The group that the event belongs to; null for an event outside a group. */
    val groupKey: String? get() = groupGuid.takeIf { group != 0 }

    /** An event of a group, which its list shows under the group's total. */
    val isHeader: Boolean get() = groupKey != null

    /** The event as a list row shows it; [DtwEventEntity.timestamp] counts seconds. */
    fun map() = DtwEventItem(
        id, groupKey, headerCount, java.util.Date(timestamp * 1000L), eventName ?: modeName, groupName,
        targetTorque, measuredTorque, passed,
    )
}
