package drillsettings

/** The setup states that the Gen 3 drill's custom drive setup casts its setup to. */
typealias KickbackFeatureState = toolstate.KickbackToolState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

typealias TwoSpeedSettings = toolstate.KickbackSettings
