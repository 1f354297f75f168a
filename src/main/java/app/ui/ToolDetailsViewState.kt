/*
 * Immutable screen state; the defaults show no firmware and hide unpair.
 */
package app.ui

data class ToolDetailsViewState(
    val bleFirmware: String? = null,
    val toolFirmware: String? = null,
    val unpairVisible: Boolean = false
)
