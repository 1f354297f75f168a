/*
 * Holds one grouped row of inventory items: an item id, a count, descriptive names and kit
 * details, with three kit rates read from the JSON keys dailyRate, weeklyRate and monthlyRate.
 * Because it implements Serializable, instances can pass through Java serialization.
 */
package onekey.inventory.data

import com.squareup.moshi.Json
import java.io.Serializable

data class InventoryItemGroupSummary(
    @Json(name = "itemId")
    val itemId: Long,
    val imageUrl: String?,
    val modelNumber: String?,
    val itemDescription: String?,
    val count: Int,
    val manufacturerName: String?,
    val isPrimary: Boolean?,
    val statusName: String?,
    val placeName: String?,
    val personName: String?,
    val categoryName: String?,
    val divisionName: String?,
    val serialNumber: String?,
    val toolNumber: String?,
    val barcodeId: String?,
    var header: String?,
    val alertCount: Int?,
    val itemIdsAsString: String?,
    val kitIdsAsString: String?,
    val kitNumbersAsString: String?,
    val kitNamesAsString: String?,
    val selected: Boolean?,
    val kitNumber: String?,
    val kitName: String?,
    val kitId: Long?,
    @Json(name = "dailyRate")
    val kitDailyRate: Double?,
    @Json(name = "weeklyRate")
    val kitWeeklyRate: Double?,
    @Json(name = "monthlyRate")
    val kitMonthlyRate: Double?
): Serializable
