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
    val groupName: String?
)
