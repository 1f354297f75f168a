/*
 * Backs the contact form. Its state is seeded from the user profile source, with any null profile
 * field shown as an empty string. It carries results and resultKey as a ResultSource of
 * ContactInfo, while the fragment performs the actual setResult call. Instances come from
 * ContactViewModelFactory, which binds each one to a single result key.
 */
package contact2

import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.results.ResultSource
import app.results.Results
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelFactoryBase
import onekey.base.ui.navigation.results.ResultKey
import onekey.surveys.networkuser.ContactInfo
import profile.repository.UserProfileSource

class ContactViewModel(
    scope: CoroutineScope2,
    private val userAccount: UserProfileSource,
    override val results: Results,
    override val resultKey: ResultKey<ContactInfo>,
) : ActivityAwareViewModel<ContactFormState>(scope), ResultSource<ContactInfo> {

    override val viewState: ContactFormState = ContactViewModelState()

    inner class ContactViewModelState : ContactFormState {
        // Each field wraps an initial value read from the profile once, when the state object is
        // built. Later profile changes are not picked up.
        override val firstName: String by ObservableViewState(userAccount.firstName ?: "")

        override val lastName: String by ObservableViewState(userAccount.lastName ?: "")

        override val email: String by ObservableViewState(userAccount.email ?: "")

        override val phone: String by ObservableViewState(userAccount.phone ?: "")
    }

    interface ContactViewModelFactory : ViewModelFactoryBase<ContactViewModel> {
        /**
         * This returns a ViewModelProvider.Factory bound to the given key, so every view model it
         * creates publishes under that key.
         */
        fun create(resultKey: ResultKey<ContactInfo>): ViewModelProvider.Factory
    }
}
