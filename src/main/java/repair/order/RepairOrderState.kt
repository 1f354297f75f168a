package repair.order

import androidx.annotation.StringRes

/**
 * What the repair order form shows: its four fields and whether it is the review ([isReadOnly]), whose service
 * alert shows until [isAlertHidden].
 */
data class RepairOrderState(
    val modelNumber: Field,
    val description: Field,
    val serialNumber: Field,
    val proofOfPurchase: Field,
    val isReadOnly: Boolean,
    val isAlertHidden: Boolean,
) {
    /** A field of the form: its [value], the action that its row offers ([labelRes]) and whether it [isProvided]. */
    data class Field(val value: String, @StringRes val labelRes: Int, val isProvided: Boolean = false)
}
