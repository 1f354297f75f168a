/*
 * View model for role selection that shares the repository's role stream for the lifetime of the
 * view model. It also holds two button-visibility flags in its view state. The close
 * call-to-action is hidden at first, while the next button is visible. The nested factory
 * interface is what RoleSelectionFactoryImpl implements to create this view model.
 */
package role.selection

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.BaseViewModel
import coroutine.AppCoroutineScope
import flows.shareInViewModel
import kotlinx.coroutines.flow.SharedFlow
import onekey.data.role.RoleOnly
import roledata.RolesRepository
import viewmodelfactory.ViewModelFactoryBase

class RoleSelectionViewModel(
    coroutineScope: AppCoroutineScope,
    roles: RolesRepository
) : BaseViewModel<RoleViewState>(coroutineScope) {

    override val viewState: RoleViewState = RoleViewStateImpl()

    /**
     * shareInViewModel lets several collectors share one upstream observeRoles subscription, tied
     * to this view model.
     */
    val roles: SharedFlow<List<RoleOnly>> = roles.observeRoles().shareInViewModel(this)

    inner class RoleViewStateImpl : RoleViewState {
        // ObservableViewState delegates back the two flags, with close hidden and next shown at
        // first.
        private var closeCtaButtonVisible by ObservableViewState(false)
        private var nextButtonVisible by ObservableViewState(true)

        override fun isCloseCtaButtonVisible(): Boolean = closeCtaButtonVisible
        override fun isNextButtonVisible(): Boolean = nextButtonVisible
        // These properties read and write the same backing flags as the is...Visible functions, so
        // either route returns what the other set.
        override var closeCtaButtonVisibleState: Boolean
            get() = closeCtaButtonVisible
            set(value) { closeCtaButtonVisible = value }
        override var nextButtonVisibleState: Boolean
            get() = nextButtonVisible
            set(value) { nextButtonVisible = value }
    }

    interface RoleSelectionViewModelFactory : ViewModelFactoryBase<RoleSelectionViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
