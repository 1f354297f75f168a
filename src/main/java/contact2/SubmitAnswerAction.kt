/*
 * Builds a UserAnswer from the profile and from the view model's question id, selected stars and
 * extra details. It then submits the answer in a coroutine launched on the view model, so invoke
 * returns before submission finishes.
 */
package contact2

import kotlinx.coroutines.launch
import onekey.data.userquestions.UserAnswer
import onekey.surveys.networkuser.ContactInfo
import onekey.surveys.networkuser.NetworkUserViewModel
import onekey.surveys.networkuser.submitAnswer
import java.util.UUID

class SubmitAnswerAction(
    private val viewModel: NetworkUserViewModel
) : () -> Unit {
    override fun invoke() {
        val userAccount = viewModel.userAccount
        // Null profile fields become empty strings here.
        val info = ContactInfo(
            userAccount.firstName ?: "",
            userAccount.lastName ?: "",
            userAccount.email ?: "",
            userAccount.middleName ?: ""
        )
        val answer = UserAnswer(
            UUID.randomUUID().toString(),
            viewModel.questionId,
            viewModel.selectedStars.toString(),
            NetworkUserViewModel.buildAnswerDetails(false, info, viewModel.extraDetails),
            userAccount.email ?: ""
        )
        viewModel.launch { viewModel.submitAnswer(answer) }
    }
}
