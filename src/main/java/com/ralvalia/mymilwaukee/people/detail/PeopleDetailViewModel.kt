/*
 * Backs a person detail screen. It loads one person through the repositories into an observable
 * view state, and turns taps into navigation destinations, dialogs, analytics events and one-shot
 * live events for device contact work. onResume drives each refresh: it consumes any pending
 * navigation extra, reloads the person, asks the view to look the person up in device contacts,
 * and may route once to pending transfers. The view answers that lookup through
 * onQueryContactsComplete, which sets personFound and contactUri; onAddToContactsClicked and
 * onViewContactClicked read those later. Because person is cached between callbacks, most tap
 * handlers that need it skip their action until loadPerson has stored a record.
 */
package com.ralvalia.mymilwaukee.people.detail

import account.AccountPermissions
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import authorization.RoleRepository
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.people.management.PersonManagementViewModel
import com.ralvalia.onekey.core.util.extension.getFormattedShortDateString
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.AppVersion
import common.Resource
import common.asAWSImageUrl
import device.DevicePermissions
import dialogs.DialogAction
import dialogs.DialogPrompt
import dialogs.errorPrompt
import dialogs.successPrompt
import education.CoachingPreferences
import events.LoadingEvent
import events.PermissionRequest
import extras.NavigationExtras
import factory.ViewModelSource
import features.FeatureToggles
import filters.InventoryFilter
import formatting.fullName
import guard.PermissionGuard
import guard.PermissionGuardFactory
import inventory.InventoryRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import legal.LegalAgreementsRepository
import locations.PlaceRepository
import onekey.people.data.PersonImpl
import options.toResourceIdPersistentList
import app.divisions.data.DivisionRepository
import personnel.PersonExtra
import person.model.PersonRepository
import scope.CoroutineScopeProvider
import selection.optionsDialog
import session.LoginSession
import text.UiText
import transfers.TransferSignOffRepository

/**
 * The personId and shouldShowPendingTransfers constructor arguments only seed mutable fields,
 * which later callbacks may overwrite. Everything sent to the screen goes through the
 * BaseViewModel dispatch call or the viewState delegates.
 */
class PeopleDetailViewModel(
    private val coroutineScope: CoroutineScopeProvider,
    private val persons: PersonRepository,
    private val divisions: DivisionRepository,
    private val inventoryItems: InventoryRepository,
    private val places: PlaceRepository,
    private val roles: RoleRepository,
    private val transferSignOffRepo: TransferSignOffRepository,
    private val accountPermissions: AccountPermissions,
    private val loginSession: LoginSession,
    private val appVersion: AppVersion,
    private val permissions: DevicePermissions,
    private val resourceProvider: ResourceProvider,
    private val navigation: PeopleDetailNavigation,
    private val legalAgreements: LegalAgreementsRepository,
    private val coaching: CoachingPreferences,
    private val featureToggleLocal: FeatureToggles,
    val firebase: AnalyticsTracker,
    permissionGuardFactory: PermissionGuardFactory,
    personId: Long,
    shouldShowPendingTransfers: Boolean,
) : BaseViewModel<PeopleDetailViewState>(coroutineScope) {

    /**
     * Mutable copy of the constructor id; retainPersonAndLaunchInviteScreen and setPersonId
     * replace it, and onResume reloads whatever id it holds at that moment.
     */
    private var personId: Long = personId

    /**
     * Last record returned by loadPerson; null until the first successful load, and kept unchanged
     * when a later load finds nothing.
     */
    private var person: PersonImpl? = null
    /**
     * Three-state lookup result: null means no contact lookup has been answered yet, true or false
     * come from onQueryContactsComplete; onAddToContactsClicked acts only on the two answered
     * states.
     */
    private var personFound: Boolean? = null
    private var contactUri: Uri? = null
    /**
     * One-shot routing flag; checkShouldShowPendingTransfers clears it after routing so later
     * resumes stay on this screen.
     */
    private var shouldShowPendingTransfers: Boolean = shouldShowPendingTransfers

    /**
     * Built with this view model as its argument; launchPersonManagement runs its navigation only
     * through this guard.
     */
    private val permissionGuard: PermissionGuard = permissionGuardFactory.create(this)

    override val viewState = PeopleDetailViewStateImpl()

    /**
     * In this initializer personId names the constructor parameter, so these params keep the
     * original id even after the personId field is reassigned.
     */
    private val managementParams: PersonManagementParams.EditPerson = PersonManagementParams.EditPerson(personId, true, false)

    /**
     * Carries the person to the view, which performs the contact query and reports back through
     * onQueryContactsComplete.
     */
    private val checkContactsForPersonEvent = MutableLiveEvent<PersonImpl>()
    /**
     * Carries the person to the view for insertion into device contacts; the view is expected to
     * call onContactAdded afterwards.
     */
    private val addPersonToContactsEvent = MutableLiveEvent<PersonImpl>()
    /**
     * Carries the looked-up contact Uri so the view can open that contact.
     */
    private val viewContactEvent = MutableLiveEvent<Uri>()

    /**
     * The lazy prompts are built on first use and the same instance is dispatched on every later
     * request.
     */
    private val nameRequirementsPrompt by lazy {
        simpleAlert(R.string.a_person_must_have_a_first_and_last_name_defined)
    }

    private val personAlreadyAContactPrompt by lazy {
        simpleAlert(R.string.this_person_is_already_a_contact)
    }

    private val contactAddedPrompt by lazy {
        simpleAlert(R.string.contact_added)
    }

    private val cannotReassignOwnRolePrompt by lazy {
        simpleAlert(R.string.you_can_not_reassign_your_own_role_only_another_admin_on_your_account_can_reassign_your_role)
    }

    // Untitled alert with a single OK action.
    private fun simpleAlert(
        @StringRes message: Int,
    ) = DialogPrompt(
        title = null,
        message = resourceProvider.getString(message),
        actions = listOf(DialogAction(resourceProvider.getString(R.string.ok))),
    )

    /**
     * Logs the confirmation only when write permission is already held; otherwise it requests the
     * permission, and the grant returns through onContactsWritePermissionGranted, which restarts
     * the whole add flow.
     */
    internal fun addPersonToContacts() {
        if (permissions.canWriteContacts()) {
            firebase.logEvent(AnalyticsEvent.AddToContacts.Confirmed)
            person?.let { person ->
                addPersonToContactsEvent.postValue(person)
            }
        } else {
            dispatch(PermissionRequest.WriteContacts)
        }
    }

    /**
     * Without read permission this returns silently and requests nothing, so personFound stays
     * unchanged; onAddToContactsClicked is the path that asks for the permission.
     */
    internal fun checkContactsForPerson() {
        if (permissions.canReadContacts()) {
            person?.let { person ->
                checkContactsForPersonEvent.postValue(person)
            }
        }
    }

    /**
     * remove both reads and consumes the extra, so each posted event shows its banner or screen
     * once; extras of any other type are dropped.
     */
    internal fun checkNavigationExtras() {
        NavigationExtras.extras.remove(PeopleDetailViewModel::class.java)?.let {
            when (it) {
                is PersonActivationEvent.PersonDeactivated -> showPersonDeactivatedBanner()
                is PersonActivationEvent.PersonReactivated -> showPersonReactivatedBanner()
                is PersonExtra.PersonUpdated -> showPersonUpdatedBanner()
                is PersonExtra.InvitationSent -> showInvitationSentBanner()
                is PersonExtra.RoleChanged -> showRoleChangedBanner()
                is PersonExtra.InvitePerson -> retainPersonAndLaunchInviteScreen(it)
                else -> {}
            }
        }
    }

    /**
     * Same education-first routing as onTransferSignOffClicked, but gated by the one-shot flag.
     */
    internal fun checkShouldShowPendingTransfers() {
        if (shouldShowPendingTransfers) {
            if (!coaching.hasSeenTransferSignOffEducation()) {
                dispatch(navigation.transferSignOffEducation(personId))
            } else {
                dispatch(navigation.pendingTransfersSummary(personId))
            }

            shouldShowPendingTransfers = false
        }
    }

    fun getAddPersonToContacts(): MutableLiveEvent<PersonImpl> = addPersonToContactsEvent

    internal fun getCannotReassignOwnRolePrompt() = cannotReassignOwnRolePrompt

    fun getCheckContactsForPerson(): MutableLiveEvent<PersonImpl> = checkContactsForPersonEvent
    internal fun getContactAddedSuccessfullyPrompt() = contactAddedPrompt

    internal fun getContactUri() = contactUri

    fun getCoroutineScope() = coroutineScope

    /**
     * The selected option index is mapped through ManageInviteType; Resend uses the cached
     * person's id, not the personId field, and does nothing while person is null.
     */
    internal fun getManageInviteSelectionBlock(): (Int) -> Unit = { which ->
        when (ManageInviteType(which)) {
            ManageInviteType.Resend -> getPerson()?.let { person ->
                dispatch(navigation.invitePerson(person.id))
            }
            ManageInviteType.Remove -> removeInvite()
        }
    }

    internal fun getManagementParams() = managementParams

    internal fun getNameRequirementsPrompt() = nameRequirementsPrompt

    internal fun getPerson() = person

    internal fun getPersonAlreadyAContactPrompt() = personAlreadyAContactPrompt

    internal fun getPersonFound() = personFound

    fun getPersonId() = personId

    fun getShouldShowPendingTransfers() = shouldShowPendingTransfers

    fun getViewContact(): MutableLiveEvent<Uri> = viewContactEvent

    /**
     * Each call starts its own coroutine that waits the timeout and then hides the banner; nothing
     * cancels an earlier one.
     */
    internal fun hideBanner() = launch {
        delay(BANNER_TIME_OUT_MS)
        viewState.bannerVisible = false
    }

    /**
     * The email comparison is case-sensitive. Example: an admin viewing a not-invited non-member
     * without an account, whose email differs from the logged-in username, gets true; the same
     * record for a non-admin gives false.
     */
    internal fun inviteContainerVisible(person: PersonImpl) = isAdmin() &&
            InviteStatus.NOT_INVITED.type == person.inviteStatus &&
            !person.isMember &&
            !person.hasAccount &&
            !loginSession.currentUsername().equals(person.email, ignoreCase = false)

    internal fun isAdmin() = accountPermissions.isAdmin()

    /**
     * The params are stored in NavigationExtras under PersonManagementViewModel before navigating,
     * so the edit screen can read them whichever destination the feature toggle picks.
     */
    internal fun launchPersonManagement() {
        firebase.logEvent(AnalyticsEvent.EditPerson.Clicked)
        permissionGuard.runIfPermitted(accountPermissions.canManagePeople()) {
            NavigationExtras.put(getManagementParams(), PersonManagementViewModel::class.java)
            dispatch(
                if (featureToggleLocal.isEditPersonEnabled()) {
                    navigation.editPerson(getManagementParams())
                } else {
                    navigation.personManagement
                },
            )
        }
    }

    /**
     * The place list is opened with its all-places button hidden.
     */
    internal fun launchSeldeRaPersonPlaceList(personId: Long, name: String) {
        dispatch(navigation.seldeRaPlaceSelectionList(personId, name, showAllPlacesButton = false))
    }

    /**
     * Returns without touching state when the repository yields null. The role falls back from
     * roleId to defaultRoleId to -1, and the division request is awaited only when its name is
     * written.
     */
    internal suspend fun loadPerson(personId: Long) {
        val impl = persons.getPerson(personId).await() ?: return
        person = impl
        val division = impl.divisionId?.let { divisionId -> divisions.getDivision(divisionId.toLong()) }
        val assignedItemCount =
            inventoryItems.getAssignedItemCount(impl.id).toInt()
        val assignedPlaceCount = places.getAssignedPlaceCount(impl.id).toInt()
        val needsAttentionCount = inventoryItems.getNeedsAttentionCount(impl.id).toInt()
        val role = roles.getRole(impl.roleId ?: impl.defaultRoleId ?: -1)

        viewState.title = impl.fullName()
        viewState.displayName = impl.fullName()
        // Example: first name "ada" and last name "lovelace" give "AL"; a missing last name gives
        // just "A", and two missing names give an empty string.
        viewState.initials =
            (impl.firstName?.firstOrNull()?.uppercase() ?: "") + (impl.lastName?.firstOrNull()?.uppercase()
                ?: "")
        viewState.imageUrl = impl.imageKey.asAWSImageUrl() ?: ""
        viewState.phoneNumber = impl.phoneNumber ?: ""
        viewState.email = impl.email ?: ""
        viewState.divisionName = division?.await()?.name ?: ""
        viewState.employeeId = impl.employeeId ?: ""
        viewState.needsAttentionCount = needsAttentionCount
        viewState.assignedItemsCount = assignedItemCount
        viewState.assignedPlacesCount = assignedPlaceCount
        // Phone actions treat an empty number like a missing one, while the email actions below
        // test only for null.
        viewState.addPhoneVisible = impl.phoneNumber.isNullOrEmpty()
        viewState.messageVisible = !impl.phoneNumber.isNullOrEmpty()
        viewState.callVisible = !impl.phoneNumber.isNullOrEmpty()
        viewState.addMailVisible = impl.email == null
        viewState.emailVisible = impl.email != null
        viewState.roleName = role?.name
        // Role name and role button share one visibility value.
        val roleButtonVisible = roleButtonVisible(impl)
        viewState.roleNameVisible = roleButtonVisible
        viewState.roleButtonVisible = roleButtonVisible
        viewState.usageStatusVisible = isAdmin() && impl.isMember
        viewState.usingMobileApp = impl.mobileAppInfo != null
        viewState.usingLocationServices = impl.usingLocationServices ?: false
        val inviteContainerVisible = inviteContainerVisible(impl)
        viewState.inviteContainerVisible = inviteContainerVisible
        // EULA access appears only alongside the invite container and only when the app version
        // reports a EULA.
        viewState.eulaButtonVisible = inviteContainerVisible && appVersion.isEulaAvailable()
        viewState.memberStatusVisible = memberStatusVisible(impl)
        viewState.statusText = statusText(impl)
        viewState.statusActionText = statusActionText(impl)
        viewState.seldeRaVisible = impl.isCurrentUser == true
        // The sign-off count is fetched only when the button is shown, so otherwise the count and
        // button fields keep their previous values.
        viewState.transferSignOffVisible = impl.isCurrentUser == true && featureToggleLocal.isTransferSignOffEnabled()
        if (impl.isCurrentUser == true && featureToggleLocal.isTransferSignOffEnabled()) {
            updateTransferSignOffCount(personId)
        }
    }

    /**
     * Differs from inviteContainerVisible in requiring an invite status other than not-invited and
     * in ignoring hasAccount, so the two containers are never both shown for the same record.
     */
    internal fun memberStatusVisible(person: PersonImpl) = isAdmin() &&
            InviteStatus.NOT_INVITED.type != person.inviteStatus &&
            !person.isMember &&
            !loginSession.currentUsername().equals(person.email, ignoreCase = false)

    internal fun onAddEmailAddressClicked() {
        firebase.logEvent(AnalyticsEvent.AddEmail.Clicked)
        launchPersonManagement()
    }

    internal fun onAddPhoneNumberClicked() {
        firebase.logEvent(AnalyticsEvent.AddPhone.Clicked)
        launchPersonManagement()
    }

    /**
     * Decision order: missing read permission requests it; a found contact shows the
     * already-a-contact prompt; a not-found person without both names shows the name prompt,
     * otherwise the contact is added. With personFound still null only the analytics event fires.
     */
    internal fun onAddToContactsClicked() {
        val hasNameComponents =
            person?.firstName.isNullOrEmpty().not() && person?.lastName.isNullOrEmpty().not()
        firebase.logEvent(AnalyticsEvent.AddToContacts.Clicked)
        if (!permissions.canReadContacts()) {
            dispatch(PermissionRequest.ReadContacts)
        } else {
            if (getPersonFound() == true) {
                showPersonAlreadyAContactDialog()
            } else {
                if (getPersonFound() == false && !hasNameComponents) {
                    showNameRequirementsDialog()
                } else if (getPersonFound() == false && hasNameComponents) {
                    addPersonToContacts()
                }
            }
        }
    }

    internal fun onAssignedItemsClicked() {
        firebase.logEvent(AnalyticsEvent.AssignedItems.Clicked)
        dispatch(navigation.peopleInventoryList(InventoryFilter.ASSIGNED_ITEMS, personId))
    }

    internal fun onAssignedPlacesClicked() {
        firebase.logEvent(AnalyticsEvent.AssignedPlaces.Clicked)
        getPerson()?.let { person ->
            dispatch(
                navigation.valleViaList(
                    person.id,
                    personName = person.name,
                    showPersonView = true,
                ),
            )
        }
    }

    internal fun onCallClicked() {
        firebase.logEvent(AnalyticsEvent.Call.Clicked)
        getPerson()?.let { person ->
            person.phoneNumber?.let { phoneNumber ->
                dispatch(navigation.callPerson(phoneNumber, resourceProvider.getString(R.string.pick_a_phone_app), resourceProvider.getString(R.string.please_install_a_phone_app_to_make_a_call)))
            }
        }
    }

    /**
     * Re-running the lookup lets onQueryContactsComplete flip the screen from the add action to
     * the view action.
     */
    fun onContactAdded() {
        checkContactsForPerson()
        dispatch(getContactAddedSuccessfullyPrompt())
    }

    internal fun onContactReadPermissionGranted() {
        checkContactsForPerson()
    }

    /**
     * The whole click flow is restarted, so read permission and personFound are checked again
     * before adding.
     */
    internal fun onContactsWritePermissionGranted() {
        onAddToContactsClicked()
    }

    internal fun onEditClicked() {
        launchPersonManagement()
    }

    internal fun onEmailClicked() {
        firebase.logEvent(AnalyticsEvent.Email.Clicked)
        getPerson()?.let { person ->
            person.email?.let { email ->
                dispatch(
                    navigation.emailPerson(
                        email,
                        resourceProvider.getString(R.string.pick_an_email_provider),
                        resourceProvider.getString(R.string.no_email_client_error),
                    ),
                )
            }
        }
    }

    /**
     * The loader is shown before the agreements request and hidden after either outcome; a missing
     * agreement resource or missing URL for the selected variant shows the error prompt instead of
     * navigating.
     */
    internal fun onEulaClicked() = launch {
        dispatch(LoadingEvent.Show(resourceProvider.getString(R.string.splash_loading)))
        val legalAgreementResource = legalAgreements.getLegalAgreementsUrls().await()
        val eulaUrl =
            if (appVersion.usesAlternateEulaUrl()) legalAgreementResource?.alternateEulaUrl else legalAgreementResource?.eulaUrl
        eulaUrl?.let {
            dispatch(navigation.eula(it))
        } ?: showErrorDialog(R.string.unexpected_error_loading_data)
        dispatch(LoadingEvent.Hide)
    }

    /**
     * A null last name and a blank last name lead to the same last-name-required prompt; a valid
     * name invites using the personId field.
     */
    internal fun onInviteClicked() {
        getPerson()?.lastName?.let { lastName ->
            if (lastName.isNotBlank()) {
                dispatch(navigation.invitePerson(personId))
            } else {
                dispatch(
                    DialogPrompt(
                        title = resourceProvider.getString(R.string.last_name_is_required),
                        message = resourceProvider.getString(R.string.please_add_a_last_name_for_the_current_person_before_inviting),
                        actions = listOf(DialogAction(resourceProvider.getString(R.string.ok))),
                    ),
                )
            }
        } ?: run {
            dispatch(
                DialogPrompt(
                    title = resourceProvider.getString(R.string.last_name_is_required),
                    message = resourceProvider.getString(R.string.please_add_a_last_name_for_the_current_person_before_inviting),
                    actions = listOf(DialogAction(resourceProvider.getString(R.string.ok))),
                ),
            )
        }
    }

    internal fun onMessageClicked() {
        firebase.logEvent(AnalyticsEvent.Message.Clicked)
        getPerson()?.let { person ->
            person.phoneNumber?.let { phoneNumber ->
                dispatch(
                    navigation.textPerson(
                        phoneNumber,
                        resourceProvider.getString(R.string.pick_a_messaging_app),
                        resourceProvider.getString(R.string.please_install_a_messaging_app_to_send_a_message),
                    ),
                )
            }
        }
    }

    internal fun onNavigateBack() {
        dispatch(navigation.finish)
    }

    internal fun onNeedsAttentionClicked() {
        firebase.logEvent(AnalyticsEvent.NeedsAttention.Clicked)
        dispatch(navigation.peopleInventoryList(InventoryFilter.NEEDS_ATTENTION, personId))
    }

    /**
     * The place count is queried fresh instead of read from viewState. Zero places shows the
     * unavailable dialog, an unseen education screen comes next, and only then the place list
     * opens.
     */
    internal fun onSeldeRaClicked() = launch {
        val person = getPerson() ?: return@launch
        val assignedPlaces = places.getAssignedPlaceCount(person.id).toInt()
        when {
            assignedPlaces == 0 -> showNoPlaceAssigned()
            !coaching.hasSeenSeldeRaEducation() -> showSeldeRaEducation()
            else -> launchSeldeRaPersonPlaceList(person.id, person.name)
        }
    }

    /**
     * Does nothing while person is null; the audit starts for the cached person and the chosen
     * place.
     */
    fun onPlaceIdSelected(placeId: Long) {
        getPerson()?.let { person ->
            dispatch(
                navigation.launchAudit(
                    personId = person.id,
                    personName = person.name,
                    selectedPlaceId = placeId,
                ),
            )
        }
    }

    /**
     * View callback for the contact lookup; a null Uri means no match, and the add and view
     * actions are always set to opposite visibility.
     */
    fun onQueryContactsComplete(contactUri: Uri?) {
        this.contactUri = contactUri
        personFound = contactUri != null
        viewState.addToContactsVisible = contactUri == null
        viewState.viewContactVisible = contactUri != null
    }

    /**
     * The person is reloaded only when the refresh succeeds, but the loader is hidden and the
     * reactivated banner shown either way.
     */
    internal suspend fun onReactivateSuccess() {
        dispatch(LoadingEvent.Show(null))

        val refreshResource = persons.refreshPerson(personId).await()
        if (refreshResource is Resource.Success) {
            loadPerson(personId)
        }

        dispatch(LoadingEvent.Hide)
        showPersonReactivatedBanner()
    }

    /**
     * Reloads by the cached person's id, then shows the success prompt; the prompt is shown even
     * when person is null.
     */
    private suspend fun onRemoveSuccess() {
        person?.let { person ->
            loadPerson(person.id)
        }
        dispatch(successPrompt(resourceProvider, resourceProvider.getString(R.string.your_invite_has_been_removed)))
    }

    /**
     * Extras are consumed before loading so banners appear with the reload. The contact check runs
     * after loadPerson because it needs the cached person, and the transfers routing goes last.
     */
    override suspend fun onResume() {
        super.onResume()

        checkNavigationExtras()
        loadPerson(personId)
        checkContactsForPerson()
        checkShouldShowPendingTransfers()
    }

    /**
     * With a role assigned, an admin viewing their own record gets the cannot-reassign prompt;
     * other admins and non-admins open the role screen. Without a role, only an invited person
     * gets the manage-invite options.
     */
    internal fun onRoleNameClicked() {
        person?.let { person ->
            if (person.roleId != null) {
                if (isAdmin()) {
                    val currentLoggedInUsername = loginSession.currentUsername().orEmpty()

                    // A record counts as one's own when isCurrentUser is true, or when it has an
                    // account, is a member and its email exactly equals the logged-in username.
                    if (person.isCurrentUser == true || (person.hasAccount && person.isMember && currentLoggedInUsername == person.email)) {
                        dispatch(getCannotReassignOwnRolePrompt())
                        return
                    }
                }

                dispatch(navigation.memberRole(person.id))
            } else if (person.invited) {
                dispatch(
                    optionsDialog(
                        title = UiText.Resource(R.string.select_option),
                        options = R.array.manage_invite_options.toResourceIdPersistentList(getManageInviteSelectionBlock()),
                    ),
                )
            }
        }
    }

    /**
     * Checks invited, declined and deactivated in the same order as statusActionText, so the
     * tapped action matches its label; any other status does nothing.
     */
    internal fun onStatusActionClicked() {
        person?.let { person ->
            if (person.invited) {
                dispatch(
                    optionsDialog(
                        title = UiText.Resource(R.string.select_option),
                        options = R.array.manage_invite_options.toResourceIdPersistentList(getManageInviteSelectionBlock()),
                    ),
                )
            } else if (person.declined) {
                dispatch(navigation.invitePerson(person.id))
            } else if (person.deactivated) {
                // Only the second action triggers reactivation; cancel just closes the dialog.
                dispatch(
                    DialogPrompt(
                        title = resourceProvider.getString(R.string.are_you_sure),
                        message = resourceProvider.getString(R.string.youre_about_to_reactivate_this_person),
                        actions = listOf(
                            DialogAction(resourceProvider.getString(R.string.cancel)),
                            DialogAction(
                                title = resourceProvider.getString(R.string.reactivate),
                                onClick = {
                                    reactivatePerson()
                                },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    internal fun onTransferSignOffClicked() {
        if (!coaching.hasSeenTransferSignOffEducation()) {
            dispatch(navigation.transferSignOffEducation(personId))
        } else {
            dispatch(navigation.pendingTransfersSummary(personId))
        }
    }

    internal fun onViewContactClicked() {
        firebase.logEvent(AnalyticsEvent.ViewContact.Clicked)
        getContactUri()?.let { uri ->
            viewContactEvent.postValue(uri)
        }
    }

    /**
     * The loader is hidden before the result is handled because onReactivateSuccess shows and
     * hides its own loader.
     */
    internal fun reactivatePerson() = launch {
        val person = getPerson() ?: return@launch

        dispatch(LoadingEvent.Show(null))
        persons.reactivatePerson(person.id).await().let { resource ->
            dispatch(LoadingEvent.Hide)
            when (resource) {
                is Resource.Success -> onReactivateSuccess()
                is Resource.Error -> showErrorDialog(resource.message)
                is Resource.Failure -> showErrorDialog(R.string.an_error_occurred_while_trying_to_reactivate_this_person)
            }
        }
    }

    private fun removeInvite() = launch {
        onRemoveSuccess()
    }

    /**
     * Replacing the personId field makes the next onResume load the invited person.
     */
    internal fun retainPersonAndLaunchInviteScreen(extra: PersonExtra.InvitePerson) {
        personId = extra.personId
        dispatch(navigation.invitePerson(personId))
    }

    /**
     * Never shown for a not-invited person; otherwise it follows admin status.
     */
    internal fun roleButtonVisible(person: PersonImpl): Boolean =
        if (person.inviteStatus == InviteStatus.NOT_INVITED.type) false else isAdmin()

    internal fun setContactUri(uri: Uri?) {
        contactUri = uri
    }

    internal fun setPerson(person: PersonImpl?) {
        this.person = person
    }

    internal fun setPersonFound(found: Boolean?) {
        personFound = found
    }

    fun setPersonId(personId: Long) {
        this.personId = personId
    }

    fun setShouldShowPendingTransfers(shouldShowPendingTransfers: Boolean) {
        this.shouldShowPendingTransfers = shouldShowPendingTransfers
    }

    /**
     * Visibility and message are set together, then the delayed hide is scheduled.
     */
    internal fun showBanner(bannerMessage: String) {
        viewState.bannerVisible = true
        viewState.bannerMessage = bannerMessage
        hideBanner()
    }

    internal fun showErrorDialog(message: String) {
        dispatch(
            errorPrompt(
                resourceProvider,
                message,
            ),
        )
    }

    internal fun showErrorDialog(@StringRes message: Int) {
        dispatch(
            errorPrompt(
                resourceProvider,
                resourceProvider.getString(message),
            ),
        )
    }

    internal fun showInvitationSentBanner() {
        showBanner(resourceProvider.getString(R.string.invitation_sent))
    }

    internal fun showNameRequirementsDialog() {
        dispatch(getNameRequirementsPrompt())
    }

    internal fun showNoPlaceAssigned() {
        dispatch(
            DialogPrompt(
                title = resourceProvider.getString(R.string.audit_my_tools_not_available),
                message = resourceProvider.getString(R.string.you_must_be_assigned_to_a_place_with_tools_also_assigned_there_to_start_an_audit),
                actions = listOf(DialogAction(resourceProvider.getString(R.string.action_ok))),
            ),
        )
    }

    internal fun showPersonAlreadyAContactDialog() {
        dispatch(getPersonAlreadyAContactPrompt())
    }

    internal fun showPersonDeactivatedBanner() {
        showBanner(resourceProvider.getString(R.string.this_persons_account_access_has_been_successfully_deactivated))
    }

    internal fun showPersonReactivatedBanner() {
        showBanner(resourceProvider.getString(R.string.this_persons_account_access_has_been_successfully_reactivated))
    }

    internal fun showPersonUpdatedBanner() {
        showBanner(resourceProvider.getString(R.string.changes_have_been_successfully_applied))
    }

    internal fun showSeldeRaEducation() {
        getPerson()?.let { person ->
            dispatch(navigation.seldeRaEducation(person.id, person.name))
        }
    }

    internal fun showRoleChangedBanner() {
        showBanner(resourceProvider.getString(R.string.role_successfully_changed))
    }

    /**
     * The first matching status wins, so a person flagged both invited and declined shows manage
     * invite. Any other status gives an empty label.
     */
    internal fun statusActionText(person: PersonImpl) = when {
        person.invited -> resourceProvider.getString(R.string.manage_invite)
        person.declined -> resourceProvider.getString(R.string.resend_invite)
        person.deactivated -> resourceProvider.getString(R.string.reactivate)
        else -> ""
    }

    /**
     * Admins see invite or membership status; non-admins see only the added-on date taken from
     * createdDate. A missing date becomes an empty string inside the formatted text.
     */
    internal fun statusText(person: PersonImpl) = if (isAdmin()) {
        when {
            person.invited -> resourceProvider.getString(
                R.string.sent_invite,
                person.formattedStatusDate.orEmpty(),
            )
            person.declined -> resourceProvider.getString(R.string.declined_invite)
            person.deactivated -> resourceProvider.getString(R.string.deactivated_member)
            person.isMember -> resourceProvider.getString(R.string.active_member)
            else -> "${resourceProvider.getString(R.string.non_member)} \n${
                resourceProvider.getString(
                    R.string.added_on,
                    person.formattedStatusDate.orEmpty(),
                )
            }"
        }
    } else {
        resourceProvider.getString(R.string.added_on, (person.createdDate)?.getFormattedShortDateString().orEmpty())
    }

    /**
     * Any result other than success counts as zero. Example: three awaiting transfers give count
     * 3, an enabled button and full opacity; zero disables the button and halves its opacity.
     */
    internal suspend fun updateTransferSignOffCount(personId: Long) {
        when (val transferSignOffCount = transferSignOffRepo.getTransfersAwaitingSignOff(personId, true)) {
            is Resource.Success -> {
                viewState.transferSignOffCount = transferSignOffCount.data.size
            }
            else -> viewState.transferSignOffCount = 0
        }

        if (viewState.transferSignOffCount == 0) {
            viewState.transferSignOffButtonEnabled = false
            viewState.transferSignOffButtonOpacity = 0.5f
        } else {
            viewState.transferSignOffButtonEnabled = true
            viewState.transferSignOffButtonOpacity = 1f
        }
    }

    /**
     * Each property is a StateDelegate holding its default until loadPerson or a callback writes
     * it. addToContactsVisible starts true, so the add action shows before any lookup answers.
     */
    inner class PeopleDetailViewStateImpl : PeopleDetailViewState {
        override var title: String by StateDelegate("")
        override var displayName: String by StateDelegate("")
        override var initials: String by StateDelegate("")
        override var imageUrl: String by StateDelegate("")
        override var phoneNumber: String by StateDelegate("")
        override var email: String by StateDelegate("")
        override var divisionName: String by StateDelegate("")
        override var employeeId: String by StateDelegate("")
        override var needsAttentionCount: Int by StateDelegate(0)
        override var assignedItemsCount: Int by StateDelegate(0)
        override var assignedPlacesCount: Int by StateDelegate(0)
        override var addPhoneVisible: Boolean by StateDelegate(false)
        override var messageVisible: Boolean by StateDelegate(false)
        override var callVisible: Boolean by StateDelegate(false)
        override var addMailVisible: Boolean by StateDelegate(false)
        override var emailVisible: Boolean by StateDelegate(false)
        override var addToContactsVisible: Boolean by StateDelegate(true)
        override var viewContactVisible: Boolean by StateDelegate(false)
        override var intentTitleResource: Int by StateDelegate(R.string.empty_string)
        override var notInstalledResource: Int by StateDelegate(R.string.empty_string)
        override var roleName: String? by StateDelegate<String?>(null)
        override var roleNameVisible: Boolean by StateDelegate(false)
        override var roleButtonVisible: Boolean by StateDelegate(false)
        override var usingMobileApp: Boolean by StateDelegate(false)
        override var usingLocationServices: Boolean by StateDelegate(false)
        override var usageStatusVisible: Boolean by StateDelegate(false)
        override var inviteContainerVisible: Boolean by StateDelegate(false)
        override var memberStatusVisible: Boolean by StateDelegate(false)
        override var statusText: String by StateDelegate("")
        override var statusActionText: String by StateDelegate("")
        override var bannerVisible: Boolean by StateDelegate(false)
        override var bannerMessage: String by StateDelegate("")
        override var eulaButtonVisible: Boolean by StateDelegate(false)
        override var seldeRaVisible: Boolean by StateDelegate(false)
        override var transferSignOffCount: Int by StateDelegate(0)
        override var transferSignOffVisible: Boolean by StateDelegate(false)
        override var transferSignOffButtonEnabled: Boolean by StateDelegate(false)
        override var transferSignOffButtonOpacity: Float by StateDelegate(1F)
    }

    /**
     * Factory contract the screen uses to build this view model for a given person id and
     * pending-transfers flag.
     */
    interface Source : ViewModelSource<PeopleDetailViewModel> {
        fun create(
            personId: Long,
            shouldShowPendingTransfers: Boolean,
        ): ViewModelProvider.Factory
    }
}
