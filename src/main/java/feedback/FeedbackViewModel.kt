package feedback

import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onekey.data.AppFeedbackRequest
import onekey.data.primitive.ProductId
import onekey.settings.feedback.FeedbackParams
import onekey.settings.feedback.data.FeedbackRequest

/**
 * The feedback screen's state and its sending, as the screen's send button (the click dispatcher
 * app.ui.listeners.ItemClickHandler) asks for it, once it has checked the text.
 */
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

    /** The screen's state, under the name that ItemClickHandler reads. */
    val submitState: SubmitState get() = viewState

    /** What the screen collects feedback on, from its arguments. */
    lateinit var params: FeedbackParams

    /**
     * A sent feedback closes the screen; a failed post shows the error dialog and lets the person send again.
     * It runs on the main thread, after the click that sent it has marked the screen submitting.
     */
    private suspend fun onPosted(result: Result<*>) = withContext(Dispatchers.Main) {
        if (result is Result.Success) {
            viewState.isSubmitted = true
        } else {
            viewState.isSubmitting = false
            sendViewEffect(
                DialogState(
                    resourceProvider.getString(R.string.alerts_error),
                    null,
                    listOf(DialogButton(resourceProvider.getString(R.string.buttons_ok)))
                )
            )
        }
    }

    companion object {
        /** Posts [text] as the app's feedback. */
        suspend fun submitAppFeedback(scope: CoroutineScope, text: String, viewModel: FeedbackViewModel) =
            viewModel.onPosted(viewModel.repository.postAppReview(AppFeedbackRequest(text)))

        /** Posts [text] as feedback on the product [productId]. */
        suspend fun submitToolFeedback(scope: CoroutineScope, text: String, viewModel: FeedbackViewModel, productId: ProductId) =
            viewModel.onPosted(viewModel.repository.postFeedback(productId, FeedbackRequest(text)))
    }
}
