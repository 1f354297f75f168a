package app.drill.feature

/** The setup states that the drill's setup screens cast a setup to. */
typealias ClutchTorqueRangeFeatureState = toolstate.ClutchTorqueRangeFeatureState

typealias MaxSpeedFeatureState = toolstate.MaxSpeedFeatureState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

typealias WorkLightToolState = toolstate.WorkLightToolState
