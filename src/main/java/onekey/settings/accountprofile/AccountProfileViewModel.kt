package onekey.settings.accountprofile

import accountprofile.AccountProfileState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import profile.repository.ProfileViewModelFactory

/**
 * The account profile screen's view model: the signed-in user's profile as the screen shows it
 * ([viewState]) and as it is sent back on save ([userRequest]).
 */
abstract class AccountProfileViewModel(coroutineScope: CoroutineScope) : BaseViewModel<AccountProfileState>(coroutineScope) {

    /** The profile fields that the screen edits, all of them as the backend sends them. */
    data class UserRequest(
        val firstName: String?,
        val lastName: String?,
        val title: String?,
        val phoneNumber: String?,
        val email: String?,
        val pendingEmail: String?,
        val divisionId: Long?,
    )

    class ViewState(
        override val avatarUrl: String = "",
        override var title: String = "",
        override var phoneNumber: String = "",
        override var firstName: String = "",
        override var lastName: String = "",
        /** The name of the user's division. */
        override var displayName: String = "",
        override var initials: String = "",
        override var email: String = "",
        override val isEmailVerified: Boolean = false,
        private var pending: String = "",
    ) : AccountProfileState {
        fun setPendingEmail(email: String) {
            pending = email
        }
    }

    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    abstract override val viewState: ViewState
    abstract val navigation: AccountProfileNavigation
    abstract val resourceProvider: ResourceProvider
    abstract val userAccount: ProfileViewModelFactory
    abstract var userRequest: UserRequest?
    abstract var pendingEmail: String?
    /** True while a save runs. */
    abstract val isSaving: MutableLiveData<Boolean>
    /** Messages for the screen to show. */
    abstract val events: LiveData<String>

    abstract fun updateSaveEnabled()
    abstract suspend fun saveProfile()
    abstract fun selectDivision(divisionId: Long)
    abstract fun setFirstName(firstName: String)
    abstract fun setLastName(lastName: String)
    abstract fun setTitle(title: String)
    abstract fun setPhone(phone: String)
    abstract fun resendVerificationEmail()
}
