/*
 * Declares how the transfer summary obtains the FragmentEffect that leads to the completed
 * transfer.
 */
package transfersummary

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects

/**
 * The transfer summary's ways on, as `app.transfer2.TransferScreenFactory` overrides them.
 */
interface TransferSummaryNavigator : NavigationEffects {
    /**
     * Builds that effect from the summary's values; placeName, type and receiptNumber may be null.
     */
    fun completeTransfer(
        transferId: Long,
        transferDateValue: String,
        itemsCount: Int,
        transferAmount: Int,
        transferPlaceValue: String,
        placeName: String?,
        type: String?,
        receiptNumber: String?,
        transferNotesValue: String,
    ): FragmentEffect
}
