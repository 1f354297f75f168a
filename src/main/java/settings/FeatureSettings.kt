package settings

/** A feature's setting, under the name that the Gen 4 setups give it. */
typealias SettingsSnapshot = components.SettingsSnapshot

/** How long a work light stays on, under the name that the Gen 4 global setup gives it. */
typealias WorklightLightSettings = toolsetting.WorkLightComponent

/** A bolt removal's reverse speed, under the name that the Gen 4 impact mode gives it. */
typealias BoltRemovalSettings = components.SpeedComponent

/** How long a work light stays on, under the name that the digital torque wrench's global setup gives it. */
typealias VelreTraViewModel = toolsetting.WorkLightComponent

/** The rundown torque's percent, a setting of the digital torque wrench's global setup. */
typealias TorquePercentSettings = components.SettingsSnapshot
