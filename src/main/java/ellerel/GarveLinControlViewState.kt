/*
 * Joins the view-state, setup-listener, selection-view, bolt-removal-listener and setup-settings
 * roles into one type that a single object can fill.
 */
package ellerel

import components.BoltRemovalListener
import components.ControlSetupListener
import app.viewmodel.BaseViewModel
import nordabex.SetupSettings
import profileedit.SelectionView

interface GarveLinControlViewState :
    BaseViewModel.ViewState,
    ControlSetupListener,
    SelectionView,
    BoltRemovalListener,
    SetupSettings
