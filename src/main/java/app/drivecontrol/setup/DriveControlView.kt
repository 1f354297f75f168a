package app.drivecontrol.setup

import app.viewmodel.BaseViewModel
import maxspeed.ControlSetupListener
import profileedit.SelectionView
import nordabex.SetupSettings
import worklight.WorkLightControlListener

/**
 * View state contract of the drive control setup, combining the contracts
 * of its control components.
 */
interface DriveControlView :
    BaseViewModel.ViewState,
    ControlSetupListener,
    WorkLightControlListener,
    SetupSettings,
    SelectionView
