/*
 * Describes one torque event: target and measured torque, units, the accepted lower and upper
 * bounds, its position within a group, and pass, certification and calibration flags, plus the
 * mode name; it implements Serializable.
 */
package lanrilin

import java.io.Serializable
import time.Timestamp

data class DtwEventDetail (
    val applicationId: Long,
    val timestamp: Timestamp,
    val targetTorque: Int,
    val measuredTorque: String,
    val units: Int,
    val lowerBound: Double,
    val upperBound: Double,
    val group: Int,
    val groupGuid: String,
    val groupPosition: Int,
    val groupCount: Int,
    val passed: Boolean,
    val certified: Boolean,
    val calibrated: Boolean,
    val openGroup: Boolean,
    val modeName: String
): Serializable
