package app.drill.control

import toolstate.ClutchTorqueRangeFeatureState

/** A drill setup's clutch torque range ([feature]) and the setup screen's [control] that shows it. */
class ClutchTorqueRangeControlComponent(val feature: ClutchTorqueRangeFeatureState, val control: ClutchTorqueRangeControl)
