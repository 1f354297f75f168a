/*
 * Holds the warranty services screen state. Only itemId lacks a default, so callers must pass it,
 * possibly null. The other fields start empty, false, UNKNOWN or None.
 */
package app.service.ui

import display.DisplayValue
import warranty.WarrantyEstState
import warrantystatus.WarrantyStatus

data class WarrantyServicesViewState(
    val itemId: Int?,
    val warrantyStatus: WarrantyStatus = WarrantyStatus.UNKNOWN,
    val eServiceEligible: Boolean = false,
    val displayEServiceTable: Boolean = false,
    val warrantyEstState: WarrantyEstState = WarrantyEstState.None,
    val warrantyPeriod: String = "",
    val purchaseDate: DisplayValue = DisplayValue(defaultValue = ""),
    val serialNumber: DisplayValue = DisplayValue(defaultValue = ""),
    val footer: String = ""
)
