package toolfeature

/** The setup states that the Gen 2 impact drive control casts its setup to. */
typealias MaxSpeedToolState = toolstate.MaxSpeedToolState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

typealias WorkLightToolState = toolstate.WorkLightToolState
