/*
 * Immutable snapshot the component publishes: display fields plus the callbacks the UI calls.
 * Data-class copy lets the component change fields while keeping its callbacks.
 */
package uniqueinfo

import onekey.addflow.claimownership.ClaimOwnershipParams

data class UniqueInfoState(
    val barcode: String?,
    val showTrackItem: Boolean,
    val trackItemDescription: String,
    val viewBarcodeAction: () -> Unit,
    val assignBarcodeAction: () -> Unit,
    val trackItemAction: () -> Unit,
    val handleClaimResult: () -> Unit,
    val claimTrackerAction: (ClaimOwnershipParams) -> Unit,
    val showBarcodeIfAvailable: Boolean,
)
