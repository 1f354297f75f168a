package feedback

import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
import kotlinx.coroutines.CoroutineScope
import onekey.data.AppFeedbackRequest

/** The feedback screen's text and its sending, as the screen's send button asks for it. */
class FeedbackViewModel(
    coroutineScope: CoroutineScope,
    val resourceProvider: ResourceProvider,
    private val repository: FeedbackRepository,
) : ActivityAwareViewModel<FeedbackViewModel.SubmitState>(coroutineScope) {

    inner class SubmitState : BaseViewModel.ViewState {
        var isSubmitting by ObservableViewState(false)
        var isSubmitted by ObservableViewState(false)
    }

    override val viewState = SubmitState()

    /** What the person has typed so far. */
    var feedbackText: String = ""

    /** Blank feedback shows the validation dialog and sends nothing; a failed post shows the error dialog. */
    suspend fun sendFeedback() {
        sendViewEffect(ViewEffect.HideKeyboard)
        if (feedbackText.isBlank()) {
            sendViewEffect(alert(R.string.alerts_validation, resourceProvider.getString(R.string.alerts_error)))
            return
        }
        viewState.isSubmitting = true
        if (repository.postAppReview(AppFeedbackRequest(feedbackText)) is Result.Success) {
            viewState.isSubmitted = true
        } else {
            viewState.isSubmitting = false
            sendViewEffect(alert(R.string.alerts_error, null))
        }
    }

    private fun alert(title: Int, message: String?) = DialogState(
        resourceProvider.getString(title),
        message,
        listOf(DialogButton(resourceProvider.getString(R.string.buttons_ok)))
    )
}
