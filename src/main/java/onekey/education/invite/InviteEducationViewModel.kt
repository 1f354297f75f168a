/*
 * Picks the screen's first fragment from the params. If there are members or inventory, it asks
 * the navigator for getEducationViewModelFactory. Otherwise it asks for getEducationViewModel with
 * the company name, using an empty string when the name is null.
 */
package onekey.education.invite

import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import fragment.ViewEffect
import navigation.InviteNavigation
import app.navigation.invite.InviteNavigationImpl
import app.viewmodel.BaseViewModel
import app.viewmodel.InitialFragmentViewModel

class InviteEducationViewModel(
    scope: CoroutineScope2,
    navigator: InviteNavigationImpl,
    private val inviteParams: InviteEducationParams,
) : InitialFragmentViewModel<InviteEducationViewModel.ViewState>(scope) {

    private val navigator: InviteNavigation = navigator

    /**
     * This is a getter, so the navigator is called again on every read and no result is cached.
     */
    override val initialFragment: ViewEffect
        get() =
            if (inviteParams.hasMembers || inviteParams.hasInventory) navigator.getEducationViewModelFactory(
                inviteParams,
            ) else navigator.getEducationViewModel(inviteParams.companyName.orEmpty())

    /**
     * The view state is created once and carries no data.
     */
    override val viewState: ViewState = ViewState()

    inner class ViewState : BaseViewModel.ViewState

    interface Factory : ViewModelFactoryBase<InviteEducationViewModel>
}
