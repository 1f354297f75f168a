/*
 * Emits a date picker effect for the purchase date, labelled from resources with OK and cancel
 * texts. The picker starts at the stored purchase date, or at the date provider's current date if
 * none is stored. When the user picks a date, that Date is written into purchaseInfo and a
 * localized formatted string of it goes into the UI state, so both hold the same choice.
 */
package app.purchase.details

import alertdialog.DatePickerState
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationViewModel
import java.util.Date

class PurchaseDateDialog(
    private val viewModel: PurchaseInformationViewModel
) : () -> Unit {
    override fun invoke() {
        val label = viewModel.resourceProvider.getString(R.string.purchaseDateLabel)
        // Falls back to the current date when no purchase date is set yet
        val date = viewModel.purchaseInfo.purchaseDate
            ?: viewModel.dateProvider.currentDate()
        val r = viewModel.resourceProvider
        viewModel.effect(
            DatePickerState(
                label,
                null,
                date,
                r.getString(R.string.alert_dialog_ok_button),
                r.getString(R.string.cancel_emoji),
                null,
                null,
                dateSelectedListener = { selectedDate: Date ->
                    with(viewModel) {
                        // purchaseInfo keeps the raw Date, while the state below stores only the
                        // display string.
                        purchaseInfo = purchaseInfo.copy(purchaseDate = selectedDate)
                        setState {
                            copy(purchaseDateValue = DateUtils.getFormattedDateLocalString(selectedDate))
                        }
                    }
                }
            )
        )
    }
}
