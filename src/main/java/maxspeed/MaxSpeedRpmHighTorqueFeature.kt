package maxspeed

/** The high-torque setups' max speed in RPM: the max speed feature. */
typealias MaxSpeedRpmHighTorqueFeature = basefeature.MaxSpeedFeatureBase
