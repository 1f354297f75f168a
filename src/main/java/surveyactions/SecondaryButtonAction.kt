package surveyactions

import contact2.SubmitAnswerAction
import onekey.surveys.networkuser.NetworkUserViewModel

/** The survey dialog's no: the answer is sent without asking for contact. */
class SecondaryButtonAction(private val viewModel: NetworkUserViewModel) : () -> Unit {
    override fun invoke() = SubmitAnswerAction(viewModel).invoke()
}
