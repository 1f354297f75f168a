/*
 * Keeps the list of people assigned to one place, filters it by a name query and adds or removes
 * people from that place. The place comes from the repository through placeTransformation, and
 * every new value stored in activePlace starts a gather that reads the cached people, sets the
 * screen state and reruns the search. When the activity holds a pending place request, assign and
 * unassign edit that request instead of the stored place. Removing a person from a stored place
 * first asks BrateNorRepository for a count: zero saves the removal at once, and anything else
 * opens a confirmation screen whose answer returns through onRemovePersonResult.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople

import alertdialog.DialogFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.MoreOptionsActionType
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.people.management.PersonManagementViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dialogconfig.DialogConfig
import dialogconfig.DialogSelectionFactory
import dialogtext.DialogBuilder
import dialogtext.DialogTextFactory
import app.featureflags.FeatureFlags
import app.util.NotificationMapper
import helpers.addPlaceId
import helpers.removePlaceId
import helpers.toPlaceRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lazyutil.unsafeLazy
import effects.LoadState
import names.PersonNames
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.people.data.PersonImpl
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import onekey.places.data.RemovePersonConfirmationResult
import bratenor.BrateNorRepository
import permissionguard.PermissionGuardFactory
import person.model.PersonRepository
import person.model.PersonSummaryBase
import placerepository.PlacesRepository
import placerequest.addPersonId
import app.core.Result
import rolepermissions.RolePermissions
import scope.CoroutineScope2
import app.dialog.singleselect.SingleSelectConfigs
import app.viewmodel.ActivityAwareViewModel
import viewmodelsource.ViewModelSourceFactoryBase

class AssignedPeopleViewModel(
    coroutineScope: CoroutineScope2,
    private val featureToggleLocal: FeatureFlags,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val brateNor: BrateNorRepository,
    private val accountPermissions: RolePermissions,
    private val navigation: AssignedPeopleNavigation,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory
) : ActivityAwareViewModel<AssignedPeopleViewState>(coroutineScope) {

    /**
     * Assigning the same value does nothing. Any different value, including null, triggers a
     * gather, so code that changes the place locally also refreshes the list.
     */
    var activePlace: PlaceImpl? = null
        set(value) {
            if (field != value) {
                field = value
                onActivePlaceUpdated()
            }
        }

    internal var peopleInPlace: List<PersonImpl>? = null
    private val permissionGuard = permissionGuardFactory.createGuard(this)

    override val viewState = AssignedPeopleViewStateImpl()
    internal var queryString: String = ""

    internal val filteredPeople = MutableLiveData2<List<PersonImpl>>()
    val exposedFilteredPeople: LiveData<List<PersonImpl>> get() = filteredPeople
    /**
     * -1 until onResume stores the value from getActiveAccountId. Only exactly 0 selects
     * NoPeopleAtAll, and any value of 0 or below keeps showNoResult false.
     */
    internal var totalPeopleCount: Long = -1


    /**
     * Built on first access. If the activity view model is not a PlaceViewModel, place id 0 is
     * observed. Each emitted place is written to activePlace, which gathers only when the place
     * differs from the current one.
     */
    val placeTransformation: LiveData<PlaceImpl> by unsafeLazy {
        val placeId = (activityViewModel as? PlaceViewModel)?.activePlaceId ?: 0
        places.observePlace(placeId).map { place ->
            activePlace = place
            place
        }
    }

    /**
     * Stored on the activity's PlaceViewModel. It reads null, and writes are dropped, when the
     * activity view model is of another type.
     */
    var pendingPlaceRequest: PlaceRequest?
        get() = (activityViewModel as? PlaceViewModel)?.placeRequest
        set(value) {
            (activityViewModel as? PlaceViewModel)?.placeRequest = value
        }

    fun addPersonDialog() {
        sendViewEffect(
            DialogConfig(
                DialogBuilder.StringResourceRef(R.string.select_option),
                DialogSelectionFactory.arrayResSelection(R.array.person_add_options) { if (it >= 0) addPersonSelectionBlock(it) },
                DialogTextFactory.resourceText(R.string.cancel)
            )
        )
    }

    internal fun assignExistingPerson() {
        sendViewEffect(navigation.assignExistingPeople)
    }

    /**
     * Each read builds a new response. A null id is ignored, and any other id is assigned to this
     * place.
     */
    internal val personDelegateResponse: DelegateResponse<Long>
        get() = DelegateResponse { personId ->
            if (personId != null)
                assignPerson(personId)
        }

    /**
     * With a pending request, the id is added to that request, and a non-null value from
     * gatherAssignedPeople ends the call before the stored place is touched. Otherwise activePlace
     * is updated first, so that requestFromPlace already carries the new id when the save is sent.
     */
    internal fun assignPerson(personId: Long) = launch {
        if (pendingPlaceRequest != null) {
            pendingPlaceRequest = pendingPlaceRequest!!.addPersonId(personId)
            if (gatherAssignedPeople() != null) return@launch
        }
        activePlace?.let {
            activePlace = it.addPlaceId(personId)
            when (val result = places.updatePlace(it.id, requestFromPlace()).await()) {
                is Result.Success -> {
                    gatherAssignedPeople()
                }
                else -> {
                    sendViewEffect(DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.edit_place_save_error)))
                }
            }
        }
    }

    suspend fun checkForBrateNor(place: PlaceImpl, person: PersonImpl) {
        // On failure, Loading is sent, the list is gathered again and a save-error alert is shown.
        // Loading is also sent before the confirmation screen opens.
        sendViewEffect(LoadState.TextMessage(null))
        when (val result = brateNor.getBrateNorCount(place.id.toLong(), person.personId).await()) {
            is Result.Success -> {
                val brateNorCount = result.data.data.count
                if (brateNorCount == 0) {
                    completeRemoval(place, person.personId)
                } else {
                    showConfirmationScreen(brateNorCount, place, person)
                }
            }
            else -> {
                sendViewEffect(LoadState.ProgressMessageType.Loading)
                gatherAssignedPeople()
                sendViewEffect(DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.edit_place_save_error)))
            }
        }
    }

    fun showConfirmationScreen(itemCount: Int, place: PlaceImpl, person: PersonSummaryBase) {
        sendViewEffect(LoadState.ProgressMessageType.Loading)
        sendViewEffect(navigation.removePersonConfirmation(itemCount, place.id, person.id.toInt()))
    }

    fun completeRemoval(place: PlaceImpl, personIdToRemove: Long, personIdToAdd: Long? = null) = launch {
        // Starts from the repository's latest copy of the place and uses the passed-in place only
        // when that lookup returns null. The result is written to activePlace before the save,
        // because requestFromPlace builds the request from activePlace. The list is gathered again
        // whether or not the save succeeds, and only a failed save adds the alert.
        val updatedPlace = (places.getPlace(place.id).await() ?: place).removePlaceId(personIdToRemove)
        activePlace = personIdToAdd?.let {
            updatedPlace.addPlaceId(it)
        } ?: updatedPlace

        val result = places.updatePlace(place.id, requestFromPlace()).await()
        sendViewEffect(LoadState.ProgressMessageType.Loading)
        gatherAssignedPeople()
        if (result !is Result.Success) {
            sendViewEffect(DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.edit_place_save_error)))
        }
    }

    internal val addPersonSelectionBlock: (Int) -> Unit
        get() = { i: Int ->
            when (AddPersonType(i)) {
                // Creating a person also needs the account to be active. Picking an existing
                // person has no further check here.
                AddPersonType.Create -> permissionGuard.runIfAllowed(accountPermissions.isActive()) {
                    createPerson()
                }
                AddPersonType.Existing -> assignExistingPerson()
            }
        }

    internal fun createPerson() {
        // The response is registered before the bundle is stored, so the id of a newly created
        // person comes back through personDelegateResponse to assignPerson.
        val delegateResponse = personDelegateResponse
        addDelegateResponse(delegateResponse)
        BundleStore.putBundle(
            PersonManagementParams(delegateResponse, true),
            classType = PersonManagementViewModel::class.java
        )
        launchPersonManagement()
    }

    /** One gather at a time, each posting what it read before the next reads: a read from before a change lands first. */
    private val gathering = Mutex()

    internal fun gatherAssignedPeople() = launch { gathering.withLock { gather() } }

    private suspend fun gather() {
        // Ids from the pending request win. If that request is null, its personIds is null or its
        // lookup gives null, the active place's ids are used instead, and the result is null when
        // neither is available.
        peopleInPlace =
            (pendingPlaceRequest?.let { persons.getCachedPersonsByIds(it.personIds ?: return@let null).await() } ?: (activePlace?.let {
                persons.getCachedPersonsByIds(it.personIds ?: return@let null).await()
            }))
        // Set the screen state
        viewState.screenState = when {
            // The checks are ordered. With a count of 0 and an empty list the state is
            // NoPeopleAtAll, with a count of 3 and an empty list it is NoPeopleAssignedToPlace,
            // and a null list falls through to AssignedPeopleList.
            totalPeopleCount == 0L -> PlaceScreenState.NoPeopleAtAll
            peopleInPlace?.isEmpty() ?: false -> PlaceScreenState.NoPeopleAssignedToPlace
            else -> PlaceScreenState.AssignedPeopleList
        }

        // The search's list lands last, so a query typed before the change still applies.
        filteredPeople.postValue(peopleInPlace)
        // Joining keeps the mutex held until the filtered list is posted.
        search().join()
    }

    internal fun launchPersonManagement() {
        sendViewEffect(navigation.personManagement)
    }

    fun onActivePlaceUpdated() {
        gatherAssignedPeople()
    }

    fun onAddPersonClicked() {
        permissionGuard.runIfAllowed(accountPermissions.canExportData()) {
            addPersonDialog()
        }
    }

    internal fun onMoreOptionSelected(option: MoreOptionsActionType, person: PersonImpl) {
        // Remove goes through unassignPerson, and Edit opens the editor for this person's id.
        when (option) {
            is MoreOptionsActionType.Remove -> unassignPerson(person)
            is MoreOptionsActionType.Edit -> launchPersonEdit(PersonManagementParams(person.personId, false, true))
        }
    }

    internal fun unassignPerson(person: PersonImpl) = launch {
        permissionGuard.runIfAllowedSuspend(accountPermissions.canExportData()) {
            // Here the pending request's personIds must be non-null for the !! to pass. The gather
            // result decides, as in assignPerson, whether the stored place is left alone.
            if (pendingPlaceRequest != null) {
                pendingPlaceRequest = pendingPlaceRequest!!.copy(
                    personIds = pendingPlaceRequest!!.personIds!!.toMutableList().apply {
                        remove(person.personId)
                    }
                )
                if (gatherAssignedPeople() != null) return@runIfAllowedSuspend
            }

            activePlace?.let {
                checkForBrateNor(it, person)
            }
        }
    }

    internal fun launchPersonEdit(params: PersonManagementParams.EditPerson) {
        permissionGuard.runIfAllowed(accountPermissions.canLockUnlock()) {
            // The bundle is stored before either route, so both editors can read the same params.
            BundleStore.putBundle(params, classType = PersonManagementViewModel::class.java)
            when {
                featureToggleLocal.getNewEditPersonEnabled2() -> sendViewEffect(navigation.editPerson(params))
                else -> launchPersonManagement()
            }
        }
    }

    fun moreOptionsDialog(person: PersonImpl) {
        // The picked index is handed to MoreOptionsActionType, and negative indices are ignored.
        // When there is no active place, the remove label is given an empty name.
        sendViewEffect(
            NotificationMapper.createSingleSelectDialog(
                DialogBuilder.FormattedStringResourceRef(
                    arrayOf(PersonNames.fullName(person)),
                    R.string.select_option_for_x,
                ),
                SingleSelectConfigs.selectOptionArraySelection(
                    arrayOf(
                        SelectOption(arrayOf(activePlace?.name ?: ""), R.string.remove_from_x),
                        SelectOption(null, R.string.edit_person_details)
                    )
                ) { if (it >= 0) onMoreOptionSelected(MoreOptionsActionType(it), person) },
                2
            )
        )
    }

    override suspend fun onResume() {
        // The gather is launched before the count is read, so that gather may still see the
        // previous count, which is -1 on the first resume.
        gatherAssignedPeople()
        totalPeopleCount = persons.getActiveAccountId().await()
    }

    /**
     * Only the two success kinds act, and each loads the place by id and does nothing if that
     * returns null. SuccessWithAdd also puts addPersonId on the place in the same save as the
     * removal.
     */
    fun onRemovePersonResult(result: RemovePersonConfirmationResult) = launch {
        val placeId: Int
        val personId: Long
        val addPersonId: Long?
        when (result) {
            is RemovePersonConfirmationResult.Success -> {
                placeId = result.placeId
                personId = result.personId
                places.loadPlace(placeId)?.let {
                    completeRemoval(it, personId)
                }
            }
            is RemovePersonConfirmationResult.SuccessWithAdd -> {
                placeId = result.placeId
                personId = result.personId
                addPersonId = result.addPersonId
                places.loadPlace(placeId)?.let {
                    completeRemoval(it, personId, addPersonId)
                }
            }
            else -> {}
        }

    }

    fun query(query: String) {
        // The query is stored before the search runs, because search reads queryString rather than
        // taking it as an argument.
        queryString = query
        search()
    }

    fun requestFromPlace(): PlaceRequest {
        return activePlace?.let {
            toPlaceRequest(it.typeId, it)
        } ?: PlaceRequest("", typeId = 1)
    }

    internal fun search() = launch {
        val queryFiltered = peopleInPlace?.filter { person ->
            PersonNames.fullName(person).contains(queryString, ignoreCase = true)
        }
        // True only when the count is positive, the filtered list is non-null and empty, and the
        // query is non-empty. For example, a count of 5 with the query "zz" and no match gives
        // true, while the same case with an empty query gives false.
        viewState.showNoResult = !((totalPeopleCount <= 0L || queryFiltered == null || queryFiltered.isNotEmpty()) || (queryString.isEmpty()))
        filteredPeople.postValue(queryFiltered)
    }

    inner class AssignedPeopleViewStateImpl : AssignedPeopleViewState {
        /**
         * Starts as GenericEmptyList with showNoResult false until the first gather or search sets
         * them.
         */
        override var screenState: PlaceScreenState by ObservableViewState(PlaceScreenState.GenericEmptyList)
        override var showNoResult: Boolean by ObservableViewState(false)
    }

    /**
     * The create function supplies the ViewModelProvider.Factory that builds this view model.
     */
    interface Source : ViewModelSourceFactoryBase<AssignedPeopleViewModel> {
        override fun create(): ViewModelProvider.Factory
    }
}
