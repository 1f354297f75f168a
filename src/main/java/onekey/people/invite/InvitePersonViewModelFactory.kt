/*
 * Builds, for one company id, a ViewModelProvider.Factory that constructs InvitePersonViewModel
 * from seven injected providers plus that id. No provider's get() runs when create(companyId) is
 * called; each runs only when the framework asks the returned factory for a model.
 */
package onekey.people.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import slider.InstanceProvider
import app.education.EducationSettings
import person.model.PersonRepository
import profile.repository.UserProfileSource
import roles.RoleRepository
import session.SessionScope

class InvitePersonViewModelFactory(
    private val session: InstanceProvider<SessionScope>,
    private val resources: InstanceProvider<ResourceProvider>,
    private val repository: InstanceProvider<PersonRepository>,
    private val analytics: InstanceProvider<RoleRepository>,
    private val preferences: InstanceProvider<EducationSettings>,
    private val navigation: InstanceProvider<InvitePersonNavigation>,
    private val dispatcher: InstanceProvider<UserProfileSource>
) : InvitePersonViewModel.ViewModelFactory {
    /**
     * The anonymous factory captures companyId, so each call yields a factory bound to that one
     * company.
     */
    override fun create(companyId: Long): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted; the result is always an InvitePersonViewModel cast
             * unchecked to VM.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return InvitePersonViewModel(
                    session.get(),
                    resources.get(),
                    repository.get(),
                    analytics.get(),
                    preferences.get(),
                    navigation.get(),
                    dispatcher.get(),
                    companyId
                ) as VM
            }
        }
    }
}
