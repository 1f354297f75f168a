/*
 * Combines the base view state with the max speed, clutch, work light and selection contracts,
 * plus two clutch flags held by ViewStateImpl.
 */
package app.drill.garvelin

import app.viewmodel.BaseViewModel
import app.drill.control.ClutchTorqueRangeControl
import app.drill.control.MaxSpeedControl
import app.drill.worklight.WorkLightControlListener
import profileedit.SelectionView

interface Gen2GarveLinViewState :
	BaseViewModel.ViewState,
	MaxSpeedControl,
	ClutchTorqueRangeControl,
	WorkLightControlListener,
    SelectionView
{
	val clutchTorqueRangeControlEnabled: Boolean
	val clutchTorqueRangeHelperExpanded: Boolean
}
