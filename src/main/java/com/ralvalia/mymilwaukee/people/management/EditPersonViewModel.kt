package com.ralvalia.mymilwaukee.people.management

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import core.ImageUrls
import images.LaunchUtils
import kotlinx.coroutines.launch
import mappers.toPersonRequest
import mvi.MviViewModel
import onekey.people.data.PersonImpl
import person.model.ChangeEmailEvent
import person.model.PersonEvent
import person.model.PersonRepository
import rolepermissions.RolePermissions
import scopes.ViewModelCoroutineScope
import validation.isValidEmail
import java.io.File

/**
 * The new edit screen of a person (EditPersonFragment, under the switch `new_edit_person_enabled`), for the person of
 * the params that its factory puts in the arguments ("person_edit_params"). The typed fields are read by the screen
 * from [email], [firstName], [lastName], [phoneNumber] and [employeeId]; the rest is [ViewState]. Saving checks the
 * e-mail as the person screen does ([PersonManagementViewModel.save]) and updates the person through [PersonEditor].
 */
class EditPersonViewModel(
    coroutineScope: ViewModelCoroutineScope,
    private val accountPermissions: RolePermissions,
    private val personEditor: PersonEditor,
    private val persons: PersonRepository,
    private val navigation: EditPersonNavigation,
    savedStateHandle: SavedStateHandle,
) : MviViewModel<EditPersonViewModel.ViewState>(coroutineScope, ViewState.INITIAL_STATE) {

    /**
     * [imageData] is the person's image as shown: its address, a picked [File], or "" once removed. The e-mail can be typed
     * ([emailEditable]) only for a person without an account who was never invited or declined, as on the person screen.
     */
    data class ViewState(
        val imageData: Any?,
        val initials: String,
        val division: String?,
        val emailEditable: Boolean,
        val onImageRowTap: () -> Unit,
        val onFirstNameChanged: (String) -> Unit,
        val onLastNameChanged: (String) -> Unit,
        val onPhoneNumberChanged: (String) -> Unit,
        val onEmailChanged: (String) -> Unit,
        val onEmailTapped: () -> Unit,
        val onEmployeeIdChanged: (String) -> Unit,
        val onDivisionTapped: () -> Unit,
    ) {
        companion object {
            val INITIAL_STATE = ViewState(null, "", null, true, {}, {}, {}, {}, {}, {}, {}, {})
        }
    }

    var email by mutableStateOf("")
        private set
    var firstName by mutableStateOf("")
        private set
    var lastName by mutableStateOf("")
        private set
    var phoneNumber by mutableStateOf("")
        private set
    var employeeId by mutableStateOf("")
        private set

    private var person: PersonImpl? = null
    private var divisionId: Long? = null
    private var adminPassword: String? = null
    /** The image address that a save sends unless a picked image uploads: the stored one, "" once removed (the person screen's). */
    private var imageUrl: String? = null

    init {
        val params = savedStateHandle.get<PersonManagementParams.EditPerson>("person_edit_params")
        if (params != null) coroutineScope.launch { load(params.personId) }
    }

    private suspend fun load(personId: Long) {
        val loaded = persons.getPersonById(personId).await()
        person = loaded
        imageUrl = loaded.imageUrl
        email = loaded.email.orEmpty()
        firstName = loaded.firstName.orEmpty()
        lastName = loaded.lastName.orEmpty()
        phoneNumber = loaded.phone.orEmpty()
        employeeId = loaded.employeeId.orEmpty()
        val division = personEditor.getDivision(loaded.divisionId)
        divisionId = division.first
        setState {
            ViewState(
                imageData = ImageUrls.normalizeUrl(loaded.imageUrl).orEmpty(),
                initials = personEditor.initials(firstName, lastName),
                division = division.second,
                emailEditable = !loaded.hasAccountUserId && (loaded.inviteStatus == com.ralvalia.mymilwaukee.people.detail.InviteStatus.NOT_INVITED.type ||
                    loaded.inviteStatus == com.ralvalia.mymilwaukee.people.detail.InviteStatus.INVITE_DECLINED.type),
                onImageRowTap = ::onImageRowTapped,
                onFirstNameChanged = { firstName = it; updateInitials() },
                onLastNameChanged = { lastName = it; updateInitials() },
                onPhoneNumberChanged = { phoneNumber = it },
                onEmailChanged = { email = it },
                onEmailTapped = { if (accountPermissions.canEditInventory()) personEditor.showChangeEmailInterstitial(::effect) },
                onEmployeeIdChanged = { employeeId = it },
                onDivisionTapped = { effect(navigation.searchableDivision) },
            )
        }
    }

    private fun updateInitials() = setState { copy(initials = personEditor.initials(firstName, lastName)) }

    /** The photo picker sheet, its crop under a circle; a stored image may be removed (a picked one isn't, as on the person screen). */
    private fun onImageRowTapped() {
        val hasImage = imageUrl?.isNotEmpty() == true
        effect(
            LaunchUtils.imageChooser(
                imagePickerOptions = { path -> if (path != null) setState { SelectImageBlockCoroutine(path)(this) } },
                deletingAction = if (hasImage) ({ imageUrl = ""; setState { DeleteImageBlockCoroutine()(this) } }) else null,
                cameraEnabled = true,
                enableCircleMask = true,
            )
        )
    }

    /** The division that the division search answered. */
    fun onDivisionSelected(id: Long) = coroutineScope.launch {
        val division = personEditor.getDivision(id)
        divisionId = division.first
        setState { copy(division = division.second) }
    }

    /** The address and the admin's password that the change-email screen answered. */
    fun onChangeEmailEvent(event: ChangeEmailEvent) {
        email = event.email
        adminPassword = event.password
    }

    /** Saves the person, once the e-mail is valid and no one else's; the screen closes when the backend took it. */
    fun onSaveClicked() = withState {
        val current = person ?: return@withState
        val newEmail = email.trim().ifEmpty { null }
        if (newEmail?.isValidEmail() == false) return@withState effect(personEditor.invalidEmailDialog)
        if (newEmail != null && !personEditor.isEmailUnique(newEmail, current.email)) {
            return@withState effect(personEditor.existingEmailDialog)
        }
        val uploaded = (imageData as? File)?.let { personEditor.uploadImage(it.path, ::effect) }
        val request = current.toPersonRequest().copy(
            firstName = firstName, lastName = lastName, email = newEmail, phone = phoneNumber, employeeId = employeeId,
            divisionId = divisionId, imageUrl = uploaded ?: imageUrl, currentAdminPassword = adminPassword,
        )
        personEditor.update(current.personId, request, PersonEvent.PersonDismissedEvent, { effect(app.nav.core.ClearScreenStackAction()) }, ::effect)
    }
}
