package eligibility

/** An item's warranty, with the note that the widget shows under it. */
sealed interface WarrantyDetails {
    data class Active(val note: String?) : WarrantyDetails
    data class Expired(val note: String?) : WarrantyDetails
    object Lifetime : WarrantyDetails
    data class Unrecognized(val note: String?) : WarrantyDetails
    object Missing : WarrantyDetails
}
