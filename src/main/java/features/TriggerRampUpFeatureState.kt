package features

/** A setup's trigger ramp-up, under the name that the trigger ramp-up's selection controller uses. */
typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState
