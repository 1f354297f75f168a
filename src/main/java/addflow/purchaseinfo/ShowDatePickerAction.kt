/*
 * Opens a date picker for the purchase date and, on OK, stores the date on purchaseInfo and its
 * local formatted string in the view state.
 */
package addflow.purchaseinfo

import alertdialog.DatePickerState
import com.ralvalia.onekey.core.util.extension.DateUtils
import java.util.Date

class ShowDatePickerAction(private val viewModel: PurchaseInfoViewModel) : () -> Unit {
    override fun invoke() {
        fun onPurchaseDateSelected(date: Date) {
            viewModel.purchaseInfo = viewModel.purchaseInfo.copy(purchaseDate = date)
            viewModel.viewState.purchaseDate = DateUtils.getFormattedDateLocalString(date)
        }

        // Updates the other view fields before the dialog opens; the date is left as it is.
        viewModel.refreshState()

        // The picker starts at the stored purchase date, or at today's date from the date provider
        // when none is set.
        viewModel.sendViewEffect(
            DatePickerState(
                title = viewModel.resourceProvider.getString(R.string.purchase_date_picker_dialog_title),
                message = viewModel.resourceProvider.getString(R.string.purchase_date_picker_dialog_message),
                initialDate = viewModel.purchaseInfo.purchaseDate ?: viewModel.dateProvider.today(),
                positiveButtonText = viewModel.resourceProvider.getString(R.string.label_ok),
                negativeButtonText = viewModel.resourceProvider.getString(R.string.label_cancel),
                onOk = ::onPurchaseDateSelected
            )
        )
    }
}
