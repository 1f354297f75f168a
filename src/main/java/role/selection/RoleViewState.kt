package role.selection

import app.viewmodel.BaseViewModel

/**
 * Visibility flags the role selection screen reads for its two buttons.
 */
interface RoleViewState : BaseViewModel.ViewState {
    fun isCloseCtaButtonVisible(): Boolean
    fun isNextButtonVisible(): Boolean

    /** The same flags as the new-features dialog sets them when its pager turns to the last page or away from it. */
    var closeCtaButtonVisibleState: Boolean
    var nextButtonVisibleState: Boolean
}
