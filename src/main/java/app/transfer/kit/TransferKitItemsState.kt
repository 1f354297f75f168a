/*
 * Holds the text shown by the kit items screen; each rate is a ready-made string, and an empty one
 * hides its row.
 */
package app.transfer.kit

data class TransferKitItemsState(
    val kitName: String?,
    val kitDailyRateValue: String,
    val kitWeeklyRateValue: String,
    val kitMonthlyRateValue: String,
    val kitButtonName: String,
)
