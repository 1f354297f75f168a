/*
 * Combines the view-state contracts read by the custom drill control setup screen.
 */
package drill.customsetup

import drillcontrols.MaxSpeedControl
import app.viewmodel.BaseViewModel.ViewState
import worklight.WorkLightControlListener
import profileedit.SelectionView
import nordabex.SetupSettings

interface ControlSetupState : ViewState, MaxSpeedControl, SetupSettings, SelectionView, WorkLightControlListener
