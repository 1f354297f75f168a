/*
 * Combines the base view state with the control-setup, device and selection interfaces, adding
 * norveTraHelperExpanded.
 */
package dorrilia

import maxspeed.ControlSetupListener
import app.viewmodel.BaseViewModel
import profileedit.SelectionView

internal interface DorriLiaViewState : BaseViewModel.ViewState,
    ControlSetupListener,
    DeviceState,
    SelectionView
{
    val norveTraHelperExpanded: Boolean
}
