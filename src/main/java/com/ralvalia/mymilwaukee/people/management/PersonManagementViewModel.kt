/*
 * Backs the screen that creates, edits or imports a person, keeping a PersonRequest as the working
 * copy of the form and mirroring it into an observable view state. On the first resume, the
 * navigation params taken from BundleStore decide whether the request is blank, loaded from an
 * existing person or imported. Each input handler then copies the request with one field changed
 * and recomputes the save button, the initials and the email-and-role message. Saving validates
 * the email, uploads any picked image, then creates or updates the person, sends an invite when a
 * role is set, and exits through the stored exit effect.
 */
package com.ralvalia.mymilwaukee.people.management

import profile.repository.UserProfileSource
import alerts.DialogFactory
import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import api.ApiStatus
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.InviteStatus
import com.ralvalia.mymilwaukee.people.list.PeopleListViewModel
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.AppVersion
import core.ImageUrls
import app.core.NetworkMonitor
import app.core.Result
import slider.ViewModelSource
import dialogs.DialogButton
import dialogs.InputDialog
import dialogs.InputError
import dialogs.TextInput
import effects.LoadState
import effects.ViewEffect
import images.LaunchUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.legal.LegalConsentRepository
import mappers.toPersonRequest
import names.displayName
import onekey.data.UserRequest
import onekey.data.role.RoleSummary
import onekey.people.data.PersonImpl
import onekey.people.data.PersonRequest
import person.model.ChangeEmailEvent
import person.model.PersonEvent
import people.PersonExtra
import person.model.PersonRepository
import rolepermissions.RolePermissions
import roledata.RoleRepository
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.nav.core.Effect
import scope.ViewModelCoroutineScope
import app.settings2.SettingsStore
import text.DialogMessage
import text.DialogTitle
import text.dismissAction
import validation.isValidEmail
import app.viewmodel.ActivityAwareViewModel

class PersonManagementViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val persons: PersonRepository,
    private val accountPermissions: RolePermissions,
    private val loginSession: SettingsStore,
    private val appVersion: AppVersion,
    private val apiStatus: ApiStatus,
    private val network: NetworkMonitor,
    private val resourceProvider: ResourceProvider,
    private val navigation: PersonManagementNavigation,
    private val roles: RoleRepository,
    private val firebase: FirebaseLogger,
    private val userAccount: UserProfileSource,
    private val legalAgreements: LegalConsentRepository,
    private val editor: PersonEditor
) : ActivityAwareViewModel<PersonManagementViewState>(coroutineScope) {

    /**
     * Hands out the ViewModelProvider factory used to build this view model.
     */
    interface Source : ViewModelSource<PersonManagementViewModel> {
        override fun create(): ViewModelProvider.Factory
    }

    /**
     * The person being edited; it stays null when creating or importing, and several visibility
     * rules treat null as the "new person" case.
     */
    private var person: PersonImpl? = null
    /**
     * Working copy of the form and the source of truth for what gets saved. Most handlers copy it
     * with `?.copy`, so they do nothing until onResume has made it non-null.
     */
    private var personRequest: PersonRequest? = null
    /**
     * Local path of an image picked but not yet uploaded; save uploads it and uses the returned
     * URL instead of the request's imageUrl.
     */
    private var pendingImageUrl: String? = null
    /**
     * When true, save first shows a confirmation dialog naming the person.
     */
    private var confirmSave = false
    /**
     * Effect sent on cancel, back and after a successful save; parseParams picks pop or finish
     * from the params.
     */
    private var exitNavigation: Effect<*> = navigation.pop
    /**
     * Set only for CreatePerson params and completed with the new person's id once that person is
     * added.
     */
    private var personDelegateResponse: DelegateResponse<Long>? = null

    private val enableSaveButtonData = MutableLiveData2<Boolean>()
    private val personInitials = MutableLiveData2<String>()
    private val emailRoleMessageVisible = MutableLiveData2<Boolean>()
    private val hideKeyboard = MutableLiveEvent<Boolean>()

    /**
     * Holds the text and visibility values the screen binds to; every property starts empty,
     * hidden or with the add-person title until setInitialViewState fills it.
     */
    override val viewState: PersonManagementViewStateImpl = PersonManagementViewStateImpl()

    // Shown before a role can be assigned when the account has no company name yet
    private val companyNameDialog = InputDialog(
        DialogTitle.Resource(R.string.company_name_is_required),
        DialogMessage.Resource(R.string.you_must_enter_your_company_name_before_you_can_invite_members_to_your_account),
        DialogButton.Input(R.string.action_save) { companyName ->
            launch { onCompanyNameEntered(companyName) }
        },
        dismissAction(R.string.action_cancel),
        TextInput(
            error = InputError.Message(R.string.company_name_is_required),
            validator = { name -> isCompanyNameValid(name) }
        )
    )

    /**
     * Each property is delegated to ObservableViewState with its starting value, so the screen
     * reads the live form and visibility state from here.
     */
    inner class PersonManagementViewStateImpl : PersonManagementViewState {

        override var firstName by ObservableViewState("")
        override var lastName by ObservableViewState("")
        override var imageUrl by ObservableViewState("")
        override var phoneNumber by ObservableViewState("")
        override var email by ObservableViewState("")
        override var employeeId by ObservableViewState("")
        override var divisionName by ObservableViewState("")
        override var saveVisible by ObservableViewState(false)
        override var cancelVisible by ObservableViewState(false)
        override var deleteVisible by ObservableViewState(false)
        override var deleteButtonText by ObservableViewState("")
        override var deactivateVisible by ObservableViewState(false)
        override var reactivateVisible by ObservableViewState(false)
        override var titleId by ObservableViewState(R.string.add_person)
        override var emailInputVisible by ObservableViewState(false)
        override var emailButtonVisible by ObservableViewState(false)
        override var emailButtonEnabled by ObservableViewState(false)
        override var assignedRoleVisible by ObservableViewState(false)
        override var roleName by ObservableViewState("")
        override var saveButtonResourceId by ObservableViewState(R.string.action_save)
        override var eulaButtonVisible by ObservableViewState(false)
    }


    /**
     * Params are removed from BundleStore, so they are consumed once and a later call finds
     * nothing and falls into the else branch. For EditPerson, loadPerson runs before parseParams
     * so that the delete rule can compare against the loaded person's email.
     */
    internal suspend fun checkNavigationExtras() {
        val params = BundleStore.bundles.remove(this::class.java) as? PersonManagementParams
        when (params) {
            is PersonManagementParams.CreatePerson -> {
                personDelegateResponse = params.delegateResponse
                parseParams(params)
            }
            is PersonManagementParams.EditPerson -> {
                loadPerson(params.personId)
                parseParams(params)
            }
            is PersonManagementParams.ImportContact -> {
                personRequest = params.personRequest
                parseParams(params)
            }
            else -> Unit
        }
    }

    /**
     * deleteVisible needs delete allowed, editing possible and a session display name that does
     * not match the person's email exactly (the comparison is case-sensitive). With no person
     * loaded, the comparison is against null, so only the first two conditions matter. Cancel is
     * shown only where delete is not allowed.
     */
    internal fun parseParams(params: PersonManagementParams) {
        viewState.apply {
            deleteVisible =
                    (params.allowDelete && isAbleToEdit() &&
                            !loginSession.getDisplayName().equals(person?.email, ignoreCase = false))
            cancelVisible = !params.allowDelete && isAbleToEdit()
        }

        confirmSave = params.confirmSave
        exitNavigation = if (params.shouldPopOnExit) navigation.pop else navigation.finish
    }

    /**
     * The progress message is hidden before the result is examined, so every branch starts without
     * the spinner. Error shows the server's message, while Failure shows a generic save-error
     * string.
     */
    internal suspend fun createPerson(request: PersonRequest) {
        sendViewEffect(
            LoadState.TextMessage(resourceProvider.getString(R.string.saving))
        )

        val deferredPerson = persons.createPerson(request).await()
        sendViewEffect(LoadState.ProgressMessageType.HIDE)

        when (deferredPerson) {
            is Result.Success -> {
                val createdPerson = deferredPerson.data
                onCreateSuccess(createdPerson, request.roleId)
            }
            is Result.Error -> {
                sendViewEffect(
                    DialogFactory.errorDialog(
                        resources = resourceProvider,
                        message = deferredPerson.errorMessage
                    )
                )
            }
            is Result.Failure -> {
                sendViewEffect(
                    DialogFactory.errorDialog(
                        resources = resourceProvider,
                        message = resourceProvider.getString(
                            R.string.an_error_occurred_while_trying_to_save_your_changes
                        )
                    )
                )
            }
        }
    }

    /**
     * Called after checkNavigationExtras, so it fills in a blank request only when no edit or
     * import supplied one, or when an edit's person could not be loaded.
     */
    internal fun createRequest() {
        if (personRequest == null) personRequest = PersonRequest()
    }

    /**
     * Clears the pending pick and stores an empty URL, so save sends "" instead of the old image.
     * The view state is refreshed first so typed text survives the image change.
     */
    internal fun deleteImage() {
        updateViewStateForTextEntry()
        pendingImageUrl = null
        personRequest = personRequest?.copy(imageUrl = "")
        viewState.imageUrl = ""
    }

    /**
     * Two things must hold: both names are non-empty and the role rule passes. For a person with
     * an account, the lock/unlock permission decides, and with a role set an email is needed as
     * well. Otherwise an existing person or an unassigned role always passes, but a new person
     * with a role needs an email. Example: a new person with roleId 5 and a null email gives false
     * || false || false, so save is disabled.
     */
    internal fun enableSaveButton() {
        val request = personRequest ?: return
        val person = person
        val roleId = request.roleId

        val enableRole = when {
            person?.hasAccountUserId == true && roleId == null -> {
                accountPermissions.canLockUnlock()
            }
            person?.hasAccountUserId == true && roleId != null -> {
                accountPermissions.canLockUnlock() == true && request.email?.isNotEmpty() == true
            }
            else -> {
                person != null || roleId == null || request.email?.isNotEmpty() == true
            }
        }

        enableSaveButtonData.postValue(
            request.firstName?.isNotEmpty() == true
                    && request.lastName?.isNotEmpty() == true
                    && enableRole == true
        )
    }

    internal fun getConfirmSave() = confirmSave

    /**
     * Returns null when there is no stored image URL, so the image chooser is given no delete
     * action.
     */
    internal fun getDeleteBlock(): (() -> Unit)? {
        val imageUrl = personRequest?.imageUrl
        return if (imageUrl?.isNotEmpty() == true) {
            { deleteImage() }
        } else {
            null
        }
    }

    internal fun getEmailRoleMessageVisible(): LiveData<Boolean> = emailRoleMessageVisible

    internal val enableSaveButton: LiveData<Boolean>
        get() = enableSaveButtonData

    internal fun getExitNavigation(): Effect<*> = exitNavigation

    internal fun getHideKeyboard(): MutableLiveEvent<Boolean> = hideKeyboard

    internal fun getPendingImageUrl(): String? = pendingImageUrl

    internal fun getPerson() = person

    internal fun getPersonDelegateResponse() = personDelegateResponse

    internal fun getPersonInitials(): LiveData<String> = personInitials

    internal fun getPersonRequest() = personRequest

    /**
     * A null path means the chooser returned nothing, and it is ignored.
     */
    internal fun getSelectImageBlock(): (String?) -> Unit {
        return { path ->
            if (path != null) setImage(path)
        }
    }

    /**
     * Returns null when nothing was picked, letting save fall back to the request's existing
     * imageUrl. The editor reports upload progress and errors through the supplied effect
     * callback.
     */
    internal suspend fun getUploadedImageUri(): String? = pendingImageUrl?.let { imagePath ->
        editor.uploadImage(imagePath) { effect -> sendViewEffect(effect) }
    }

    /**
     * After the person is created, the invite is sent with that person's id and the chosen role.
     * Only on success does it exit, marking the added-person event as invited.
     */
    internal suspend fun invitePerson(person: PersonImpl, roleId: Long) {
        sendViewEffect(
            LoadState.TextMessage(resourceProvider.getString(R.string.saving))
        )

        val deferredResponse = persons.fetchPersonsInRange(person.personId, roleId)
        sendViewEffect(LoadState.ProgressMessageType.HIDE)

        when (deferredResponse) {
            is Result.Success -> setAddedPersonAndExit(person, true)
            is Result.Error -> {
                sendViewEffect(
                    DialogFactory.errorDialog(
                        resources = resourceProvider,
                        message = deferredResponse.errorMessage
                    )
                )
            }
            is Result.Failure -> {
                sendViewEffect(
                    DialogFactory.errorDialog(
                        resources = resourceProvider,
                        message = resourceProvider.getString(
                            R.string.an_error_occurred_while_trying_to_save_your_changes
                        )
                    )
                )
            }
        }
    }

    /**
     * Editing needs the API to be writable and the network to be connected; save, cancel and
     * delete visibility all depend on this.
     */
    internal fun isAbleToEdit(): Boolean = !apiStatus.isReadOnly() && network.connected

    /**
     * Admin status here is the inventory-edit permission, which gates deactivate, reactivate, the
     * role row and email changes.
     */
    internal fun isAdmin(): Boolean = accountPermissions.canEditInventory()

    internal fun isCompanyNameValid(companyName: String): Boolean = companyName.isNotBlank()

    /**
     * The request is derived from the loaded person, so an id that loads nothing leaves both null
     * until createRequest supplies a blank one.
     */
    internal suspend fun loadPerson(personId: Long) {
        val deferredPerson = persons.getPersonById(personId).await()
        person = deferredPerson
        personRequest = person?.toPersonRequest()
    }

    /**
     * With a non-blank nickname, it goes straight to role selection using the request's role, then
     * the person's role, with -1 when neither is set. With a blank nickname, it shows the
     * company-name dialog instead.
     */
    internal fun onAssignedRoleClicked() {
        val dialog: ViewEffect = if (!userAccount.getNickname().isNullOrBlank()) {
            val roleId = personRequest?.roleId ?: person?.roleId ?: -1L
            navigation.memberRole(roleId)
        } else {
            companyNameDialog
        }
        sendViewEffect(dialog)
    }

    internal fun onCancelClicked() = onNavigateBack()

    /**
     * Stores the new email together with the admin password that came with the change event, so
     * the next save carries both.
     */
    internal fun onChangeEmailEvent(event: ChangeEmailEvent) {
        personRequest = personRequest?.copy(
            email = event.email,
            currentAdminPassword = event.password
        )
        viewState.email = event.email
    }

    internal fun onChangeImageClicked() = sendViewEffect(
        LaunchUtils.imageChooser(
            imagePickerOptions = getSelectImageBlock(),
            deletingAction = getDeleteBlock(),
            cameraEnabled = true,
            enableCircleMask = true
        )
    )

    /**
     * The profile's mutex is held for the whole build-and-submit step, so concurrent saves of the
     * profile wait their turn. The request copies every current profile field and puts the entered
     * company name in its company slot.
     */
    internal suspend fun onCompanyNameEntered(companyName: String) {
        sendViewEffect(
            LoadState.TextMessage(resourceProvider.getString(R.string.saving))
        )

        with(userAccount) { saving.withLock {
            val userRequest = UserRequest(
                getEmail(),
                getTitle(),
                getFirstName(),
                getLastName(),
                getAddress(),
                getAddressLine2(),
                getCity(),
                getState(),
                getZipCode(),
                getCountry(),
                getPhone(),
                getMobile(),
                getFax(),
                getDepartment(),
                isVerified,
                companyName,
                getOccupation(),
                getWebsite(),
                getSecondaryEmail(),
                getMiddleName(),
                getSalutation(),
                getTimeZone(),
                getSuffix(),
                getAvatarUrl()
            )

            setLanguage(companyName)
            val deferredResponse = submitUserRequestAsync(userRequest).await()
            sendViewEffect(LoadState.ProgressMessageType.HIDE)

            // On success, it continues to role selection with the same role fallback as
            // onAssignedRoleClicked, so entering the name leads straight into picking a role.
            when (deferredResponse) {
                is Result.Success -> {
                    val roleId = personRequest?.roleId ?: person?.roleId ?: -1L
                    sendViewEffect(navigation.memberRole(roleId))
                }
                is Result.Error -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resources = resourceProvider,
                            message = deferredResponse.errorMessage
                        )
                    )
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.errorDialog(
                            resources = resourceProvider,
                            message = resourceProvider.getString(
                                R.string.there_was_an_error_saving_your_company_information
                            )
                        )
                    )
                }
            }
        } }
    }

    /**
     * A null roleId skips the invite and exits at once. Otherwise the exit happens inside
     * invitePerson, and only if the invite succeeds.
     */
    internal suspend fun onCreateSuccess(person: PersonImpl, roleId: Long?) {
        roleId?.let { invitePerson(person, it) } ?: setAddedPersonAndExit(person)
    }

    /**
     * Text is synced and the keyboard hidden before the confirmation appears. With no loaded
     * person, nothing is shown. A confirmed deactivation navigates back.
     */
    internal fun onDeactivateClicked(): Job = launch {
        updateViewStateForTextEntry()
        getHideKeyboard().postValue(true)

        getPerson()?.let {
            sendViewEffect(
                editor.confirmDeactivate(
                    it.personId,
                    { onNavigateBack() },
                    { effect -> sendViewEffect(effect) }
                )
            )
        }
    }

    /**
     * Returns null without launching anything when no person is loaded.
     */
    internal fun onDeleteClicked(): Job? = person?.let {
        launch {
            editor.deleteWithTransferCheck(it) { effect -> sendViewEffect(effect) }
        }
    }

    internal fun onDivisionClicked() = sendViewEffect(navigation.searchableDivision)

    internal suspend fun onDivisionSelected(divisionId: Long) {
        setDivisionStates(divisionId)
    }

    /**
     * The input is trimmed, and a blank result becomes null, so "  " counts as no email. With a
     * role set, that disables save for a new person and shows the email-and-role message.
     */
    internal fun onEmailChanged(input: String) {
        personRequest = personRequest?.copy(email = input.trim().ifEmpty { null })
        enableSaveButton()
        setEmailRoleMessageVisibility()
    }

    internal fun onEmailClicked() {
        if (isAdmin()) editor.showChangeEmailInterstitial { effect -> sendViewEffect(effect) }
    }

    internal fun onEmployeeIdChanged(input: String) {
        personRequest = personRequest?.copy(employeeId = input)
    }

    /**
     * Which URL is used depends on the app version: the alternate EULA URL or the standard one.
     * Missing agreements or a missing URL show an error dialog, and the loading message is hidden
     * after either outcome.
     */
    internal fun onEulaClicked(): Job = launch {
        sendViewEffect(
            LoadState.TextMessage(resourceProvider.getString(R.string.splash_loading))
        )

        val legalUrls = legalAgreements.getAgreementsUrl().await()
        val eulaUrl = if (appVersion.useAlternateLegalUrls()) legalUrls?.alternateEulaUrl else legalUrls?.eulaUrl
        if (eulaUrl != null) {
            sendViewEffect(navigation.eula(eulaUrl))
        } else {
            sendViewEffect(
                DialogFactory.errorDialog(
                    resources = resourceProvider,
                    message = resourceProvider.getString(R.string.unexpected_error_loading_data)
                )
            )
        }
        sendViewEffect(LoadState.ProgressMessageType.HIDE)
    }

    internal fun onFirstNameChanged(input: String) {
        personRequest = personRequest?.copy(firstName = input)
        enableSaveButton()
        updateInitials()
    }

    internal fun onLastNameChanged(input: String) {
        personRequest = personRequest?.copy(lastName = input)
        enableSaveButton()
        updateInitials()
    }

    internal fun onNavigateBack() = sendViewEffect(exitNavigation)

    /**
     * Pushes the request's text into the view state on pause, so the fields show the typed values
     * when the screen comes back.
     */
    override fun onPause() {
        super.onPause()
        updateViewStateForTextEntry()
    }

    internal fun onPhoneChanged(input: String) {
        personRequest = personRequest?.copy(phone = input)
    }

    internal fun onReactivateClicked(): Job = launch {
        updateViewStateForTextEntry()
        getHideKeyboard().postValue(true)

        getPerson()?.let {
            sendViewEffect(
                editor.confirmReactivate(
                    it.personId,
                    { onNavigateBack() },
                    { effect -> sendViewEffect(effect) }
                )
            )
        }
    }

    /**
     * A null request marks the first resume, so params are read and a request is ensured only
     * once. Every resume then re-renders the view state from the current request and person.
     */
    override suspend fun onResume() {
        super.onResume()
        if (personRequest == null) {
            checkNavigationExtras()
            createRequest()
        }
        setInitialViewState()
    }

    /**
     * A role id of -1 means unassigned: it stores a null roleId and the plain Save label. Any
     * other id stores that role and switches to the save-and-send-invite label. The EULA button
     * appears only for a real role when EULA is enabled.
     */
    internal fun onRoleAssigned(role: RoleSummary) {
        val roleId = if (role.id == -1L) {
            viewState.saveButtonResourceId = R.string.action_save
            null
        } else {
            viewState.saveButtonResourceId = R.string.save_and_send_invite
            role.id
        }

        viewState.eulaButtonVisible = (roleId != null && appVersion.isEulaEnabled())

        personRequest = personRequest?.copy(roleId = roleId)
        updateViewStateForTextEntry()
        viewState.roleName = role.name
        enableSaveButton()
        setEmailRoleMessageVisibility()
    }

    internal fun onSaveClicked() {
        if (confirmSave) {
            promptToConfirmSave()
        } else {
            save(PersonEvent.PersonDismissedEvent)
        }
    }

    /**
     * The dialog shows the loaded person's display name, or an empty string when creating, and
     * confirming runs the same save as the unconfirmed path.
     */
    internal fun promptToConfirmSave() = sendViewEffect(
        DialogFactory.confirm(
            resourceProvider,
            person?.let { displayName(it) }.orEmpty()
        ) { save(PersonEvent.PersonDismissedEvent) }
    )

    /**
     * A null email counts as unique and skips the format check. Uniqueness is queried first, but
     * an invalid format is reported ahead of a duplicate. Without a loaded person, the request is
     * created. Otherwise the editor updates the person and exits on success. Both paths carry the
     * uploaded or existing image URL.
     */
    internal fun save(extra: PersonExtra): Job = launch {
        val request = getPersonRequest() ?: return@launch

        val isUniqueEmail: Boolean = request.email?.let { email ->
            editor.isEmailUnique(email, getPerson()?.email)
        } ?: true

        // `isValidEmail() == false` is true only for a non-null email that fails validation.
        if (request.email?.isValidEmail() == false) {
            sendViewEffect(editor.invalidEmailDialog)
            return@launch
        }

        if (!isUniqueEmail) {
            sendViewEffect(editor.existingEmailDialog)
            return@launch
        }

        updateViewStateForTextEntry()
        getHideKeyboard().postValue(true)

        val imageUri = getUploadedImageUri() ?: request.imageUrl
        val currentPerson = getPerson()
        if (currentPerson == null) {
            createPerson(request.copy(imageUrl = imageUri))
        } else {
            editor.update(
                currentPerson.personId,
                request.copy(imageUrl = imageUri),
                extra,
                { setAddedPersonAndExit(currentPerson) },
                { effect -> sendViewEffect(effect) }
            )
        }
    }

    /**
     * The analytics event is logged even for a null person. A non-null person is announced to the
     * people list through BundleStore and completes any delegate with its id. The exit effect is
     * sent in every case.
     */
    internal fun setAddedPersonAndExit(
        person: PersonImpl?,
        wasInvited: Boolean = false
    ) {
        firebase.logEvent(AnalyticsEvent.People.PersonAdded)

        person?.let {
            BundleStore.putBundle(
                PersonEvent.PersonAddedEvent(displayName(it), it.personId, wasInvited),
                PeopleListViewModel::class.java
            )

            personDelegateResponse?.complete(it.personId)
        }

        sendViewEffect(exitNavigation)
    }

    internal fun setConfirmSave(confirmSave: Boolean) {
        this.confirmSave = confirmSave
    }

    /**
     * The editor returns an id and name pair; the name goes to the view, and the id is stored,
     * possibly replacing the requested one.
     */
    internal suspend fun setDivisionStates(divisionId: Long?) {
        val division = editor.getDivision(divisionId)
        viewState.divisionName = division.second
        personRequest = personRequest?.copy(divisionId = division.first)
    }

    /**
     * The message shows only when a role is assigned but the email is null or empty.
     */
    internal fun setEmailRoleMessageVisibility() {
        personRequest?.let {
            emailRoleMessageVisible.postValue(it.roleId != null && it.email.isNullOrEmpty())
        }
    }

    internal fun setExitNavigation(exitNavigation: Effect<*>) {
        this.exitNavigation = exitNavigation
    }

    /**
     * Only records the path and previews it; nothing is uploaded until save.
     */
    internal fun setImage(imagePath: String) {
        pendingImageUrl = imagePath
        viewState.imageUrl = imagePath
    }

    /**
     * A picked but unsaved image takes priority over the stored URL, so it survives a pause and
     * resume.
     */
    internal suspend fun setInitialViewState() {
        personRequest?.let {
            viewState.apply {
                firstName = it.firstName.orEmpty()
                lastName = it.lastName.orEmpty()
                imageUrl = pendingImageUrl ?: ImageUrls.normalizeUrl(it.imageUrl).orEmpty()
                phoneNumber = it.phone.orEmpty()
                email = it.email.orEmpty()
                employeeId = it.employeeId.orEmpty()
            }
            // Shown in the step that set the request, before the lookups: a field that a pause
            // leaves meanwhile pushes the loaded text, not its empty one.
            initializeViewState()
            // The division and role lookups suspend, so they run after the text fields and
            // initializeViewState.
            setDivisionStates(it.divisionId)
            viewState.apply {
                // Both a null roleId and a role that the repository cannot find show the
                // "unassigned" string.
                roleName = it.roleId?.let { roleId ->
                    roles.getRole(roleId)?.name ?: resourceProvider.getString(R.string.unassigned)
                } ?: resourceProvider.getString(R.string.unassigned)
            }
        }

        val edit = person != null
        viewState.apply {
            // People with an account user get the delete-member label, and everyone else gets the
            // plain delete label.
            deleteButtonText = if (person?.hasAccountUserId == true) {
                resourceProvider.getString(R.string.delete_member)
            } else {
                resourceProvider.getString(R.string.delete)
            }

            // Deactivate is shown for an admin viewing an active account user whose email does not
            // exactly match the session display name. Reactivate is shown for an admin viewing an
            // inactive account user.
            deactivateVisible = isAdmin() &&
                    person?.hasAccountUserId == true &&
                    person?.isActive == true &&
                    !loginSession.getDisplayName().equals(person?.email, ignoreCase = false)

            reactivateVisible = (isAdmin() && person?.hasAccountUserId == true && person?.isActive == false)

            saveVisible = isAbleToEdit()
            titleId = if (edit) R.string.edit_person else R.string.add_person

            // A new person, or one without an account who was never invited or declined, gets an editable email field
            val showEmail = person?.let {
                // Example: with no person loaded, showEmail is true, so the input shows and the
                // change-email button hides. An account user gives false, so only the button
                // shows.
                !it.hasAccountUserId && (it.inviteStatus == InviteStatus.NOT_INVITED.type ||
                        it.inviteStatus == InviteStatus.INVITE_DECLINED.type)
            } ?: true

            emailInputVisible = showEmail
            emailButtonVisible = !showEmail

            // The button is enabled for account users or accepted invites, and stays disabled for
            // a new person, where person is null.
            emailButtonEnabled = person?.hasAccountUserId == true ||
                    person?.inviteStatus == InviteStatus.INVITE_ACCEPTED.type

            // The role row appears only when an admin is adding a new person.
            assignedRoleVisible = isAdmin() && !edit
        }

        // Runs after the view state is filled, so the initials, save button and email-and-role
        // message reflect the loaded request.
        updateInitials()
        enableSaveButton()
        setEmailRoleMessageVisibility()
    }

    internal fun setPendingImageUrl(pendingImageUrl: String?) {
        this.pendingImageUrl = pendingImageUrl
    }

    internal fun setPerson(person: PersonImpl?) {
        this.person = person
    }

    internal fun setPersonDelegateResponse(personDelegateResponse: DelegateResponse<Long>?) {
        this.personDelegateResponse = personDelegateResponse
    }

    internal fun setPersonRequest(personRequest: PersonRequest?) {
        this.personRequest = personRequest
    }

    /**
     * Does nothing before a request exists; the editor builds the initials from the possibly null
     * first and last names.
     */
    internal fun updateInitials() = personRequest?.let { request ->
        val initials = editor.initials(request.firstName, request.lastName)
        personInitials.postValue(initials)
    }

    /**
     * Copies the request's text into the view state, with the email trimmed, so the fields are not
     * lost before dialogs, keyboard hiding, pause or image changes.
     */
    internal fun updateViewStateForTextEntry() {
        personRequest?.let {
            viewState.apply {
                firstName = it.firstName.orEmpty()
                lastName = it.lastName.orEmpty()
                phoneNumber = it.phone.orEmpty()
                email = it.email?.trim().orEmpty()
                employeeId = it.employeeId.orEmpty()
            }
        }
    }
}
