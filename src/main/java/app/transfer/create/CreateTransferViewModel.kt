package app.transfer.create

import app.data.itemstatus.ItemStatusRepository
import app.divisions.data.DivisionRepository
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import app.places.local.PlacesRepository
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import formatting.fullName
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.data.ItemStatus
import person.model.PersonRepository
import scopes.ViewModelCoroutineScope
import yi.DateProvider

/** Where the new transfer goes: the pickers of its place, person and division, and the screen that gathers its items. */
interface CreateTransferNavigation : NavigationEffects {
    fun placeSelection(): FragmentEffect
    fun personSelection(): FragmentEffect
    val searchableDivisionList: FragmentEffect
    val addItems: FragmentEffect
}

/** A date picked in the date picker, for the screen's state. */
class StartOrderUiState(val date: Date, val error: String?)

/** The note as typed (350 characters at most), for the screen's state. */
class NoteValueUiState(val note: String, val error: String?)

/** The date that the screen's calendar has selected. */
class CalendarState {
    var selected: Calendar? = null
        private set

    fun select(calendar: Calendar) {
        selected = calendar
    }
}

/**
 * The transfer being made, kept for the app's run for the screens after the new transfer (its items'): where its
 * items come from and go, its date, person, status, division and note. Leaving the new transfer clears it.
 */
class TransferDraft {
    var fromPlaceId: Int? = null
    var toPlaceId: Int? = null
    var date: Date? = null
    var personId: Long? = null
    var statusId: Int? = null
    var divisionId: Long? = null
    var notes: String = ""

    fun clear() {
        fromPlaceId = null; toPlaceId = null; date = null; personId = null; statusId = null; divisionId = null; notes = ""
    }
}

/**
 * The new transfer (the transfer rework's first screen) for the place of the detail, [placeId]: with [autoRoute]
 * ("transfer to this place") the items go to it, and its place row is locked; else they come from it, and the row
 * picks where they go. Its pickers are the transfer cart's; Next keeps the draft and opens the screen of its items.
 */
class CreateTransferViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val divisions: DivisionRepository,
    private val itemStatusRepository: ItemStatusRepository,
    val resourceProvider: ResourceProvider,
    val clock: DateProvider,
    val transferDraft: TransferDraft,
    val navigation: CreateTransferNavigation,
    private val placeId: Int,
    autoRoute: Boolean,
) : MviViewModel<CreateTransferState>(coroutineScope, CreateTransferState("", "", "", "", "", "", 0)) {

    val placeLocked = autoRoute
    var selectedDate: Date? = null
    val calendarState = CalendarState()
    var noteValue = ""
    var itemStatuses: List<ItemStatus> = emptyList()
        private set
    private var toPlaceId: Int? = null
    private var personId: Long? = null
    private var statusId: Int? = null
    private var divisionId: Long? = null

    init {
        coroutineScope.launch {
            if (placeLocked) selectPlace(placeId)
            itemStatuses = itemStatusRepository.getAllItemStatuses().await()
        }
    }

    fun onDateSelected(date: Date) = DateSelectedHandler(this)(date)

    fun updateState(change: StartOrderUiState) = setState { copy(dateValue = DateUtils.getFormattedDateLocalString(change.date)) }

    fun updateState(change: NoteValueUiState) = setState { copy(noteValue = change.note, noteValueLength = change.note.length) }

    fun onStatusSelected(status: ItemStatus) {
        statusId = status.id
        setState { copy(statusName = status.name.orEmpty()) }
    }

    /** A place picked in the place picker; its -1 (the picked place deselected) leaves none. */
    suspend fun selectPlace(id: Int) {
        toPlaceId = id.takeIf { it != UNASSIGNED.toInt() }
        val name = toPlaceId?.let { places.loadPlace(it)?.name }.orEmpty()
        setState { copy(placeName = name) }
    }

    /** A person picked in the person picker; its Unassigned (-1) leaves none. */
    suspend fun selectPerson(id: Long) {
        personId = id.takeIf { it != UNASSIGNED }
        val name = personId?.let { persons.getPersonById(it).await().fullName() }.orEmpty()
        setState { copy(personName = name) }
    }

    suspend fun selectDivision(id: Long) {
        divisionId = id
        val name = divisions.getDivisionById(id).await()?.divisionName.orEmpty()
        setState { copy(divisionName = name) }
    }

    /** Keeps the transfer in the draft and opens the screen that gathers its items. */
    fun next() {
        transferDraft.fromPlaceId = if (placeLocked) null else placeId
        transferDraft.toPlaceId = toPlaceId
        transferDraft.date = selectedDate
        transferDraft.personId = personId
        transferDraft.statusId = statusId
        transferDraft.divisionId = divisionId
        transferDraft.notes = noteValue
        effect(navigation.addItems)
    }

    private companion object {
        /** The id that the pickers hand back for no one or no place. */
        const val UNASSIGNED = -1L
    }
}
