package lanrilin

import java.util.Date

/** A tool's event as a row of its list shows it ([DtwEventEntity.map]). */
data class DtwEventItem(
    val id: Long,
    val groupKey: String?,
    val count: Int?,
    val dateTime: Date,
    val name: String,
    val groupName: String?,
    val targetTorque: Int,
    val measuredTorque: Int,
    val passed: Boolean,
)
