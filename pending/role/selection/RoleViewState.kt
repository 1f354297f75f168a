package role.selection

import app.viewmodel.StatefulViewModel

/**
 * Visibility flags the role selection screen reads for its two buttons.
 */
interface RoleViewState : StatefulViewModel.ViewState {
    fun isCloseCtaButtonVisible(): Boolean
    fun isNextButtonVisible(): Boolean
}
