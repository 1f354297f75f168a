/*
 * Bundles the view interfaces of all four setup controllers, so one state object can be handed to
 * each of them.
 */
package app.control

import app.viewmodel.BaseViewModel
import nordabex.SetupSettings
import profileedit.SelectionView
import worklight.WorkLightControlListener

interface ConcreteAnchorViewStateContract :
    BaseViewModel.ViewState,
    ConcreteAnchorView,
    SetupSettings,
    SelectionView,
    WorkLightControlListener
