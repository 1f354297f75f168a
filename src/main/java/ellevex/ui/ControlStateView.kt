/*
 * Merges the kickback, selection and view-state contracts into one type, and adds a flag for
 * whether the kickback helper is expanded.
 */
package ellevex.ui

import kickback.KickbackControlsView
import kickback.KickbackView
import app.viewmodel.BaseViewModel
import profileedit.SelectionView

interface ControlStateView : KickbackControlsView, SelectionView, KickbackView, BaseViewModel.ViewState {
    val kickbackHelperExpanded: Boolean
}
