package r9

/**
 * This switches to the timeout layout and hides manual entry. All other state fields are kept as
 * they were.
 */
internal fun ItemScanBarcodeViewModel.executeTimeoutState(
    state: MaterialViewModel
): MaterialViewModel =
        state.copy(
            showManualEntry = false,
            showScanTimeoutLayout = true,
            title = resourceProvider.getString(2131888787),
            message = resourceProvider.getString(2131888785),
            buttonName = resourceProvider.getString(2131888786)
        )
