/*
 * Turns a given state into the scan-timeout screen. It hides manual entry, shows the timeout
 * layout and fills the title, message and button text from string resources.
 */
package r9

internal fun ItemScanBarcodeViewModel.executeTimeoutState(
    state: MaterialViewModel
): MaterialViewModel =
        state.copy(
            showManualEntry = false,
            showScanTimeoutLayout = true,
            title = resourceProvider.getString(R.string.tracking_tag_scan_timeout_title),
            message = resourceProvider.getString(R.string.tracking_tag_scan_timeout_description),
            buttonName = resourceProvider.getString(R.string.tracking_tag_scan_timeout_additional)
        )
