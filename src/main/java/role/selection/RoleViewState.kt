package role.selection

import app.viewmodel.BaseViewModel

/**
 * Visibility flags the role selection screen reads for its two buttons.
 */
interface RoleViewState : BaseViewModel.ViewState {
    fun isCloseCtaButtonVisible(): Boolean
    fun isNextButtonVisible(): Boolean
}
