/*
 * Merges the view state, listener, selection and settings contracts into one type for the drive
 * control page state.
 */
package drivecontrol

import app.viewmodel.BaseViewModel
import components.ComponentListener
import components.ControlSetupListener
import nordabex.SetupSettings
import profileedit.SelectionView

interface DriveControlView :
    BaseViewModel.ViewState,
    ControlSetupListener,
    SelectionView,
    ComponentListener,
    SetupSettings
