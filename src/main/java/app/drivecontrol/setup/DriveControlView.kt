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
    SelectionView {
    // The state's fields under the names of a setup control's generic contract.
    fun getFirst(): Int
    fun getSecond(): Int
    fun getThird(): Int
    fun getFourth(): Int
    fun getFifth(): Int
    fun getOrder(): Int
    fun getPriority(): Int
    fun setPriority(priority: Int)
    fun getLimit(): Int
    fun getCount(): Int
    fun setCount(count: Int)
    fun isVisible(): Boolean
    fun setVisible(visible: Boolean)
    fun isActive(): Boolean
    fun getDescription(): String?
    fun setDescription(description: String)
    fun getName(): String?
    fun setName(name: String)
    fun setTitle(title: String)
    fun isWorkLightControlEnabled(): Boolean
}

/** The custom torque's control under the name that the Gen 2 impact drive control uses. */
typealias CustomTorqueSetupControl = customtorque.CustomTorqueControlComponent
