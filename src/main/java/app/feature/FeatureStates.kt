package app.feature

/** The setup states that the lug nut setup casts a setup to, under the names it imports. */
typealias BoltRemovalFeatureState = toolstate.BoltRemovalToolState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState
