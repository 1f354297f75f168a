/*
 * Drives a screen that invites a person into a company under a chosen role. On resume it loads
 * role summaries sorted by name and then the person, which sets email editability, the preselected
 * role and the email. Those results feed the shared view state and the invite button. Submitting
 * runs savePerson, which rejects duplicate emails and updates the person with the current email
 * before invitePerson checks the role and navigates. onCompanyNameEntered first submits the user's
 * profile with a company name and then reaches the same save path.
 */
package onekey.people.invite

import alertdialog.DialogFactory
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailViewModel
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import factory.ViewModelFactoryBase
import invitestate.InvitePersonViewState
import kotlinx.coroutines.launch
import effects.LoadState
import mappers.toPersonRequest
import onekey.data.UserRequest
import onekey.data.role.RoleSummary
import onekey.people.data.PersonImpl
import person.model.PersonEvent
import person.model.PersonRepository
import profile.repository.UserProfileSource
import app.core.Result
import roles.RoleRepository
import scope.CoroutineScope2
import app.education.EducationSettings
import app.nav.core.BundleStore
import summaries.toSummaries
import validation.isValidEmail
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel

/**
 * companyId is used both to load the person and to scope the update and the range fetch.
 */
class InvitePersonViewModel constructor(
    coroutineScope2: CoroutineScope2,
    private val resourceProvider: ResourceProvider,
    private val personRepository: PersonRepository,
    private val roleRepository: RoleRepository,
    private val userPermissions: EducationSettings,
    internal val navigation: InvitePersonNavigation,
    private val userProfile: UserProfileSource,
    private val companyId: Long,

) : ActivityAwareViewModel<BaseViewModel.ViewState>(coroutineScope2) {
    /**
     * Each property is an observable view-state delegate, so assigning one is how the screen
     * learns of the change.
     */
    inner class ViewState : InvitePersonViewState {

        override var emailInputEnabled by ObservableViewState(true)
        override var errorMessage by ObservableViewState("")
        override var inviteButtonEnabled by ObservableViewState(false)
        /**
         * -1 means no role is selected, which is also what indexOfFirst returns for an unknown
         * role id.
         */
        override var selectedPosition by ObservableViewState(-1)

        /** [selectedPosition], under the name that the role list's click sets. */
        var selectedRoleIndex: Int
            get() = selectedPosition
            set(value) { selectedPosition = value }
    }

    private val invitePersonViewState = ViewState()
    /** The view state, under the name that the role list's click reads. */
    internal val state: ViewState get() = invitePersonViewState
    override val viewState: BaseViewModel.ViewState
        get() = invitePersonViewState
    internal val emailLiveData = MutableLiveData2<String>()
    /**
     * Stays null until setInitialViewState loads it; while null, a successful profile submit saves
     * nothing.
     */
    private var person: PersonImpl? = null
    internal var selectedRole: RoleSummary? = null
    /**
     * Must be filled before setInitialViewState runs, because the preselected role is looked up by
     * its index in this list.
     */
    internal var roles: List<RoleSummary> = listOf()
    val rolesLiveData = MutableLiveData2<List<RoleSummary>>()
    /**
     * The email that validation, the duplicate check and the saved request all use; in this code
     * it is set only from the loaded person.
     */
    private var email: String = ""

    /**
     * Shows a submitting message, builds the request from the stored profile with only the company
     * name replaced, and awaits it.
     */
    internal suspend fun onCompanyNameEntered(companyName: String) {
        sendViewEffect(
            LoadState.TextMessage(
                resourceProvider.getString(
                    R.string.label_submitting_user_details
                )
            )
        )
        val request = UserRequest(
            userProfile.email,
            userProfile.title,
            userProfile.firstName,
            userProfile.lastName,
            userProfile.address,
            userProfile.occupation,
            userProfile.website,
            userProfile.state,
            userProfile.country,
            userProfile.secondaryEmail,
            userProfile.middleName,
            userProfile.avatarUrl,
            userProfile.phone,
            userProfile.department,
            userProfile.isVerified,
            companyName,
            userProfile.salutation,
            userProfile.zipCode,
            userProfile.mobile,
            userProfile.company,
            userProfile.timeZone,
            userProfile.fax,
            userProfile.suffix,
            userProfile.language
        )
        val result = userProfile.submitUserRequestAsync(request).await()
        // The loading message is hidden before the result is inspected, so it disappears on
        // success and on every failure kind.
        sendViewEffect(LoadState.Hide)
        if (result is Result.Success) {
            // The save runs in a new coroutine, so this method returns before the person is saved
            // or invited.
            launch { person?.let { savePerson(it) } }
        } else if (result is Result.Error) {
            sendViewEffect(DialogFactory.create(resourceProvider, result.errorMessage))
        } else if (result is Result.Failure) {
            sendViewEffect(
                DialogFactory.create(
                    resourceProvider,
                    resourceProvider.getString(R.string.msg_person_invite_status_updated_failed)
                )
            )
        }
    }

    /**
     * The one known server text is mapped to a localized string, other text is shown as is, and
     * null falls back to a generic error.
     */
    private fun showError(message: String?) {
        val errorMessage = when {
            message == "Person not Found" -> resourceProvider.getString(R.string.error_person_not_found)
            message != null -> {
                message
            }
            else -> {
                resourceProvider.getString(R.string.error_message)
            }
        }
        sendViewEffect(DialogFactory.create(resourceProvider, errorMessage))
        // updateViewState overwrites this message, clearing it whenever the email is valid.
        invitePersonViewState.errorMessage = errorMessage
    }

    /**
     * The duplicate check must pass before the update, and invitePerson runs only after the update
     * succeeds.
     */
    internal suspend fun savePerson(person_: PersonImpl) {
        val validateNoDupEmails: Boolean = validateNoDuplicateEmails(email)
        if (!validateNoDupEmails) {
            sendViewEffect(
                DialogFactory.create(
                    resourceProvider,
                    resourceProvider.getString(R.string.error_duplicate_email),
                    resourceProvider.getString(R.string.common_error)
                )
            )

            return
        }
        // The mapped request keeps the person's other fields but takes the screen's email.
        val personRequest = person_.toPersonRequest().copy(email = email)
        val result = personRepository.updatePerson(companyId, personRequest).await()
        if (result is Result.Success) {
            invitePerson()
        } else if (result is Result.Failure) {
            sendViewEffect(
                DialogFactory.create(
                    resourceProvider,
                    resourceProvider.getString(R.string.error_unable_to_save)
                )
            )
        } else if (result is Result.Error) {
            sendViewEffect(
                DialogFactory.create(
                    resourceProvider,
                    result.errorMessage ?: resourceProvider.getString(R.string.error_unable_to_save)
                )
            )
        }
    }

    internal suspend fun setInitialViewState() {
        // A null result leaves the whole view state at its defaults.
        person = personRepository.getPersonById(companyId).await()
        person?.let {
            // the email stays editable for invite status codes 0 and 2
            val canEditEmail: Boolean =
                it.inviteStatus == 0 || it.inviteStatus == 2
            invitePersonViewState.emailInputEnabled = canEditEmail
            var selectedRolePosition = -1
            it.originalRoleId?.let {
                // With sorted roles [A id 5, B id 9] and originalRoleId 9, the index is 1 and B is
                // selected; an id not in the list gives -1.
                selectedRolePosition = roles.indexOfFirst { roleSummary -> roleSummary.id == it }
                invitePersonViewState.selectedPosition = selectedRolePosition
                // The range check stops a -1 index from reaching the list, leaving selectedRole
                // unchanged.
                if (selectedRolePosition > -1 && selectedRolePosition < roles.size) {
                    selectedRole = roles[selectedRolePosition]
                }
            }
            it.email?.let {
                emailLiveData.postValue(it)
                email = it
                // Runs only when the person has an email, so a person without one keeps the button
                // disabled.
                updateViewState()
            }
        }
    }

    internal fun updateViewState() {
        val isValidData = email.isValidEmail()
        // Invite needs both a valid email and a chosen role.
        invitePersonViewState.inviteButtonEnabled = isValidData && selectedRole != null
        invitePersonViewState.errorMessage =
            if (isValidData) "" else resourceProvider.getString(R.string.error_invalid_email)
    }

    /**
     * An empty email skips the search and counts as unique.
     */
    private suspend fun validateNoDuplicateEmails(email_: String): Boolean {
        return if (email_.isEmpty()) {
            true
        } else {
            val isSelfEmail = person?.email == email_
            val count = personRepository.searchPersons(email_)
            // The person's own record is allowed once: if the email is their own, a count of 1
            // passes, while any other email must have no match, so a count of 1 fails.
            if (!isSelfEmail) count == 0 else count <= 1
        }
    }

    override suspend fun onResume() {
        super.onResume()
        // Roles must load first because setInitialViewState resolves the preselected role against
        // them.
        gatherRoleSummaries()
        setInitialViewState()
    }

    internal suspend fun gatherRoleSummaries() {
        roles = roleRepository.getRoles().sortedBy { it.name }.toSummaries()
        rolesLiveData.postValue(roles)
    }

    internal suspend fun invitePerson() {
        // Without a selected role nothing is sent and no effect appears.
        val selectedRole = selectedRole ?: return
        when (val result = personRepository.fetchPersonsInRange(companyId, selectedRole.id)) {
            is Result.Success -> {
                // If the success dialog was turned off, a PersonEvent.Invited bundle is left for
                // the detail screen and the screen pops; otherwise the success screen is shown.
                if (userPermissions.isPersonInviteSuccessDontAskAgain) {
                    BundleStore.putBundle(
                        PersonEvent.Invited,
                        PeopleDetailViewModel::class.java
                    )
                    sendViewEffect(navigation.pop)
                } else {
                    sendViewEffect(navigation.inviteSuccess)
                }
            }
            is Result.Error -> {
                showError(result.errorMessage)
            }
            is Result.Failure -> {
                // Passing null makes showError use the generic error text.
                showError(null)
            }
        }
    }

    /**
     * Builds this view model for a given company id.
     */
    interface ViewModelFactory : ViewModelFactoryBase<InvitePersonViewModel> {
        fun create(companyId: Long): ViewModelProvider.Factory
    }
}
