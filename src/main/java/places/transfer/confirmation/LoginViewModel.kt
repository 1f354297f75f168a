package places.transfer.confirmation

import androidx.lifecycle.Observer

/** Sends each transfer summary that the view model's events hand on by e-mail, from [fragment]. */
internal class LoginViewModel(
    private val fragment: TransferConfirmationFragment,
    private val viewModel: MaterialScreenState,
) : Observer<TransferSummary> {
    override fun onChanged(value: TransferSummary) = sendEmail(fragment, viewModel, value)
}
