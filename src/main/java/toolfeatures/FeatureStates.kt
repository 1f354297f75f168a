package toolfeatures

/** The setup states that the setup screens cast a setup to, under the names that the concrete anchor setup uses. */
typealias CustomTorqueFeatureState = toolstate.CustomDriveToolState

typealias TriggerRampUpFeatureState = toolstate.TriggerRampUpFeatureState

typealias WorkLightToolState = toolstate.WorkLightToolState

typealias MaxSpeedFeatureState = toolstate.MaxSpeedFeatureState

typealias KickBackFeatureState = toolstate.KickBackFeatureState
