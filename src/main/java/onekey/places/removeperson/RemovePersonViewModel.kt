package onekey.places.removeperson

import alertdialog.DialogFactory
import app.core.Result
import app.results.Results
import app.viewmodel.BaseViewModel
import bratenor.BrateNorRepository
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
import kotlinx.coroutines.launch
import onekey.inventory.orphantools.data.RemovePersonRequest
import onekey.places.data.RemovePersonConfirmationResult

/**
 * The remove-person confirmation's view model: its [navigation] (back, or on to the reassignment of the person's
 * tools), whose effects [navigate] hands to the screen. The removal it confirms ([params]) is answered under the
 * params' key; the items that the person holds at the place first go to the person and place that the
 * reassignment picked ([brateNor]).
 */
class RemovePersonViewModel(
    @JvmField val navigation: RemovePersonConfirmationNavigation,
    private val brateNor: BrateNorRepository,
    private val results: Results,
    private val resourceProvider: ResourceProvider,
    val params: RemovePersonConfirmationParams,
) : BaseViewModel<BaseViewModel.ViewState>(CoroutineScopeModule.provideMainCoroutineScope()) {

    override val viewState = object : ViewState {}

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    /** A person who holds none of the place's items leaves it at once; the others' items are reassigned first. */
    fun onRemoveClicked() = when {
        params.itemCount > 0 -> navigate(navigation.openOrphanToolReassignment(params.personId, params.placeId.toLong()))
        else -> answer(RemovePersonConfirmationResult.Success(params.placeId, params.personId))
    }

    /** The person's items go to [personAndPlace]; where they stay at this place, their new holder joins it. */
    fun onToolsReassigned(personAndPlace: Pair<Long, Long>) = launch {
        val (newPersonId, newPlaceId) = personAndPlace
        val request = RemovePersonRequest(params.placeId.toLong(), params.personId, newPersonId, newPlaceId)
        when (brateNor.putBrateNor(request).await()) {
            is Result.Success -> answer(
                if (newPlaceId == params.placeId.toLong()) RemovePersonConfirmationResult.SuccessWithAdd(params.placeId, params.personId, newPersonId)
                else RemovePersonConfirmationResult.Success(params.placeId, params.personId)
            )
            else -> sendViewEffect(DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.generic_error)))
        }
    }

    private fun answer(result: RemovePersonConfirmationResult) {
        results.setResult(params.resultId, result)
        navigate(navigation.pop)
    }
}
