package onekey.places.orphantool

import app.coroutine.CoroutineScope2
import app.places.local.PlacesRepository
import app.reassignment.ReassignmentViewState
import app.results.Results
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.launch
import names.PersonNames
import person.model.PersonRepository

/**
 * The reassignment of a removed person's tools: it holds the person and the place that the tools leave
 * ([params]), the pickers it opens ([navigation]), the places and people it picks among, and the results
 * it answers under the params' key. The tools stay at their place until another is picked; a person must be picked.
 */
class OrphanToolReassignmentViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: OrphanToolReassignmentNavigation,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val results: Results,
    private val resourceProvider: ResourceProvider,
    val params: OrphanToolReassignmentParams,
) : BaseViewModel<ReassignmentViewState>(coroutineScope) {

    private var personId: Long? = null
    private var placeId: Long = params.originalPlaceId

    override val viewState = ViewState()

    init {
        onPlacePicked(placeId)
    }

    fun onPersonClicked() = sendViewEffect(navigation.openPersonPicker())

    fun onPlaceClicked() = sendViewEffect(navigation.openPlacePicker())

    fun onPersonPicked(id: Long) = launch {
        val person = persons.getCachedPersonsByIds(listOf(id)).await().firstOrNull() ?: return@launch
        personId = id
        viewState.personText = PersonNames.fullName(person)
    }

    fun onPlacePicked(id: Long) = launch {
        val place = places.loadPlace(id.toInt()) ?: return@launch
        placeId = id
        viewState.placeText = place.name
    }

    /** The picked person and place go back to the removal, and the screen closes. */
    fun onSaveClicked() {
        val person = personId ?: return
        results.setResult(params.resultKey, person to placeId)
        sendViewEffect(navigation.pop)
    }

    inner class ViewState : ReassignmentViewState {
        override var personText by ObservableViewState(resourceProvider.getString(R.string.reassignment_choose_person))
        override var placeText by ObservableViewState("")
    }
}
