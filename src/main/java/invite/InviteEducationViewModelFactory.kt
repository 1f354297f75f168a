/*
 * ViewModel factory that builds an InviteEducationViewModel from a new scope taken from the
 * dependencies, a new InviteNavigationImpl and the fixed params.
 */
package invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.navigation.invite.InviteNavigationImpl
import onekey.education.invite.InviteEducationFactoryImpl
import onekey.education.invite.InviteEducationParams
import onekey.education.invite.InviteEducationViewModel

internal class InviteEducationViewModelFactory(
    private val dependencies: InviteEducationFactoryImpl,
    private val params: InviteEducationParams
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the unchecked cast holds only when the requested class is
     * InviteEducationViewModel or a supertype.
     */
    @Suppress("unchecked_cast")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return InviteEducationViewModel(
            dependencies.scopeProvider.get(),
            InviteNavigationImpl(),
            params
        ) as VM
    }
}
