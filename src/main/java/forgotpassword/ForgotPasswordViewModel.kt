/*
 * Holds the e-mail being typed, starting from the one it is created with, and a view state that
 * reads it.
 */
package forgotpassword

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import profile.repository.UserProfileSource

/**
 * Asks for a password reset for the e-mail it is given; see [continueClicked].
 */
class ForgotPasswordViewModel(
    scope: coroutines.CoroutineScope2,
    val resourceProvider: ResourceProvider,
    val userAccount: UserProfileSource,
    val navigation: ForgotPasswordNavigation,
    emailParam: String
) : BaseViewModel<ForgotPasswordUiState>(scope) {

    var email = emailParam

    override val viewState = ViewState()

    inner class ViewState : ForgotPasswordUiState {
        override val stepIndex = 0
        // This is worked out on each read, so it follows every change to email; for example, "  "
        // gives false.
        override val isReady get() = email.isNotBlank()
        override var message by ObservableViewState<String?>(null)
    }

    interface Factory {
        /**
         * Each call binds one e-mail to the view models it makes.
         */
        fun create(emailParam: String): ViewModelProvider.Factory
    }
}
