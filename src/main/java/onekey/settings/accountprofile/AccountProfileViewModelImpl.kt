package onekey.settings.accountprofile

import accountprofile.ResendEmailCoroutine
import androidx.lifecycle.MutableLiveData
import app.core.ImageFileHelper
import app.core.Result
import app.divisions.data.DivisionRepository
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import images.ImageRepo
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.repository.ProfileViewModelFactory

/**
 * Loads the signed-in user's profile when made, keeps the screen's edits in [userRequest] and
 * sends them on save. It takes each source by its provider, as AccountProfileViewModel_Factory
 * calls it; the image repository and helper are taken but not used: the screen shows the avatar at its URL and changes none.
 */
class AccountProfileViewModelImpl(
    coroutineScope: Provider<out CoroutineScope>,
    override val navigation: AccountProfileNavigation,
    override val userAccount: ProfileViewModelFactory,
    divisions: Provider<out DivisionRepository>,
    images: Provider<ImageRepo>,
    resourceProvider: Provider<out ResourceProvider>,
    imageUtil: Provider<ImageFileHelper>,
) : AccountProfileViewModel(coroutineScope.get()) {

    private val divisions = divisions.get()
    override val resourceProvider = resourceProvider.get()
    override val viewState = ViewState()
    override var userRequest: UserRequest? = null
    override var pendingEmail: String? = null
    override val isSaving = MutableLiveData(false)
    // One-shot: a screen made again (a configuration change) doesn't show the last message again.
    override val events = MutableLiveEvent<String>()
    private var saveEnabled = false

    /** The profile's load: a division picked while it runs waits for it, so that the pick goes onto the loaded request. */
    private val loading = launch { load() }

    /**
     * Puts the profile in view in one step on the main thread, where a field that loses focus (the screen left while the
     * profile loads) pushes its text: pushed before, its empty text is put over; after, the field holds the profile.
     */
    private suspend fun load() = withContext(Dispatchers.Main) {
        val profile = (userAccount.loadDefaultProfileAsync().await() as? Result.Success)?.data ?: return@withContext
        fun field(name: String) = profile[name] as? String
        (profile["divisionId"] as? Number)?.let { viewState.displayName = divisions.getDivisionById(it.toLong()).await()?.divisionName.orEmpty() }
        userRequest = UserRequest(field("firstName"), field("lastName"), field("title"), field("phoneNumber"),
            field("email"), field("pendingEmail"), (profile["divisionId"] as? Number)?.toLong())
        pendingEmail = field("pendingEmail")
        viewState.firstName = field("firstName").orEmpty()
        viewState.lastName = field("lastName").orEmpty()
        viewState.initials = (viewState.firstName.firstOrNull()?.uppercase() ?: "") + (viewState.lastName.firstOrNull()?.uppercase() ?: "")
        viewState.title = field("title").orEmpty()
        viewState.phoneNumber = field("phoneNumber").orEmpty()
        viewState.email = field("email").orEmpty()
        updateSaveEnabled()
        initializeViewState()
    }

    /** Save is on when both names are filled in and no save runs. */
    override fun updateSaveEnabled() {
        saveEnabled = viewState.firstName.isNotBlank() && viewState.lastName.isNotBlank() && isSaving.value != true
    }

    override suspend fun saveProfile() {
        val request = userRequest
        if (!saveEnabled || request == null) return
        saveEnabled = false
        withContext(Dispatchers.Main) { isSaving.value = true }
        val result = userAccount.saveProfileAsync(request).await()
        withContext(Dispatchers.Main) {
            isSaving.value = false
            updateSaveEnabled()
        }
        sendViewEffect(LoadState.Hide)
        when (result) {
            is Result.Success -> sendViewEffect(navigation.finish)
            is Result.Failure -> events.postValue(result.errorMessage)
            is Result.Error -> events.postValue(result.errorMessage)
        }
    }

    override fun selectDivision(divisionId: Long) {
        launch {
            loading.join()
            divisions.getDivisionById(divisionId).await()?.let {
                userRequest = userRequest?.copy(divisionId = divisionId)
                viewState.displayName = it.divisionName
                updateViewStateLiveData()
            }
        }
    }

    override fun setFirstName(firstName: String) {
        viewState.firstName = firstName
        userRequest = userRequest?.copy(firstName = firstName)
        updateSaveEnabled()
    }

    override fun setLastName(lastName: String) {
        viewState.lastName = lastName
        userRequest = userRequest?.copy(lastName = lastName)
        updateSaveEnabled()
    }

    override fun setTitle(title: String) {
        viewState.title = title
        userRequest = userRequest?.copy(title = title)
    }

    override fun setPhone(phone: String) {
        viewState.phoneNumber = phone
        userRequest = userRequest?.copy(phoneNumber = phone)
    }

    override fun resendVerificationEmail() {
        launch { ResendEmailCoroutine(this@AccountProfileViewModelImpl).invoke(this) }
    }
}
