package app.feature

/** The setup states that the lug nut setup casts a setup to, under the names it imports. */
typealias BoltRemovalFeatureState = toolstate.BoltRemovalToolState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

/** A self-tapping screw setup: the starting speed that it drives a screw in with. */
interface SelfTappingScrewFeatureState {
    val startingSpeed: components.SettingsSnapshot
}
