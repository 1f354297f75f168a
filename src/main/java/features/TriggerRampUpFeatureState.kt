package features

/** A setup's trigger ramp-up, under the name that the trigger ramp-up's selection controller uses. */
typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

/** A self-tapping screw setup, under the name that the self-tapping screw's view state binding uses. */
typealias SelfTappingScrewFeatureState = app.feature.SelfTappingScrewFeatureState
