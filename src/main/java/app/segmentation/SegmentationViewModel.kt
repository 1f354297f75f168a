package app.segmentation

import app.api.UserQuestionsApi
import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.data.userquestions.UserAnswer
import profile.repository.UserProfileSource
import java.util.UUID

/** The goals that the segmentation survey offers; the person picks up to three. */
enum class MaterialScreenState {
    DETERRING_THEFT,
    CUSTOMIZING_TOOLS,
    GETTING_ORGANIZED,
    LOCATING_TOOLS,
    MANAGING_ITEMS,
    ACCESSING_TOOL_DATA,
    COMMUNICATING_WITH_TEAM,
}

/** How the person uses the app, the survey's first page. */
enum class UseType { PERSONAL, TRADES_PERSON, TEAM }

/** What the survey shows: the use type chosen, the goals picked, and whether it is done ([isDone]). */
data class SegmentationViewState(
    val useType: UseType? = null,
    val selectedGoals: Set<MaterialScreenState> = emptySet(),
    val isDone: Boolean = false,
)

/**
 * The segmentation survey (SegmentSurveyScreen): the use type, then up to [MAX_GOALS] goals, sent as the user's
 * answers to the backend's user questions.
 */
class SegmentationViewModel(
    coroutineScope: CoroutineScope,
    private val questionsApi: UserQuestionsApi,
    private val userProfileSource: UserProfileSource,
) : MviViewModel<SegmentationViewState>(coroutineScope, SegmentationViewState()) {

    fun onUseTypeSelected(useType: UseType) = setState { copy(useType = useType) }

    /** Adds [goal] when [checked] and fewer than [MAX_GOALS] are picked, else takes it out. */
    fun onGoalChanged(goal: MaterialScreenState, checked: Boolean) = setState {
        when {
            !checked -> copy(selectedGoals = selectedGoals - goal)
            selectedGoals.size < MAX_GOALS -> copy(selectedGoals = selectedGoals + goal)
            else -> this
        }
    }

    /** Sends the use type and the goals; the survey is done once the backend has them. */
    fun onSubmit() {
        coroutineScope.launch {
            val state = state.value
            val userId = userProfileSource.email.orEmpty()
            val answers = listOf(
                UserAnswer(UUID.randomUUID().toString(), USE_TYPE_QUESTION, state.useType?.name.orEmpty(), "", userId),
                UserAnswer(UUID.randomUUID().toString(), GOALS_QUESTION, state.selectedGoals.joinToString(",") { it.name }, "", userId),
            )
            if (questionsApi.postUserAnswers(answers) is Result.Success) setState { copy(isDone = true) }
        }
    }

    /** Leaves the survey unanswered. */
    fun onClose() = setState { copy(isDone = true) }

    companion object {
        const val MAX_GOALS = 3
        const val USE_TYPE_QUESTION = "user_segmentation_use_type"
        const val GOALS_QUESTION = "user_segmentation_goals"
    }
}
