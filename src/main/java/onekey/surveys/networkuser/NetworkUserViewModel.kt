package onekey.surveys.networkuser

import androidx.lifecycle.ViewModelProvider
import app.api.UserQuestionsApi
import app.core.Result
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import effects.ViewEffect
import firebase.FirebaseLogger
import onekey.data.userquestions.UserAnswer
import profile.repository.UserProfileSource
import session.SessionRepository
import java.util.UUID

/**
 * The stars survey: the stars picked and the comments typed, sent as the user's answer, with the
 * contact form's details when the person asks to be contacted.
 */
class NetworkUserViewModel(
    coroutineScope: CoroutineScope2,
    val navigation: StarsNavigation,
    userProfileSource: UserProfileSource,
    val resourceProvider: ResourceProvider,
    internal val questionsApi: UserQuestionsApi,
    sessionRepository: SessionRepository,
    firebaseLogger: FirebaseLogger,
) : ActivityAwareViewModel<NetworkUserViewModel.StarsState>(coroutineScope) {

    inner class StarsState : BaseViewModel.ViewState {
        var selected by ObservableViewState(false)
        var isSubmitted by ObservableViewState(false)
    }

    override val viewState = StarsState()

    val starsState: StarsState get() = viewState

    val userAccount = userProfileSource

    /** Where the survey's effects come from: its navigation. */
    val repository: StarsNavigation get() = navigation

    /** Shows [effect] on the survey's screen. */
    fun emitEffect(effect: ViewEffect) = sendViewEffect(effect)

    val questionId = QUESTION_ID

    var selectedStars = 0

    var comments = ""

    /** What the answer adds to the contact details: the comments typed. */
    val extraDetails: String get() = comments

    /** Sends the answer with the contact details that the person typed in the contact form. */
    suspend fun submitContact(info: ContactInfo) = submitAnswer(
        UserAnswer(
            UUID.randomUUID().toString(),
            questionId,
            selectedStars.toString(),
            buildAnswerDetails(true, info, extraDetails),
            userAccount.email ?: ""
        )
    )

    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    companion object {
        const val QUESTION_ID = "network_user_stars"

        /** The answer's comments: whether the person asked to be contacted, how, and what they wrote. */
        fun buildAnswerDetails(contactRequested: Boolean, info: ContactInfo, extraDetails: String): String = listOf(
            "contactRequested=$contactRequested",
            "firstName=${info.firstName}",
            "lastName=${info.lastName}",
            "email=${info.email}",
            "phone=${info.phone}",
            "comments=$extraDetails",
        ).joinToString("\n")
    }
}

/** Posts the answer; once the backend has it the survey is done. */
suspend fun NetworkUserViewModel.submitAnswer(answer: UserAnswer) {
    if (questionsApi.postUserAnswers(listOf(answer)) is Result.Success) {
        starsState.isSubmitted = true
    }
}
