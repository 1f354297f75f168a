package settings

import adaptive.toDefaultSettings
import adaptive.toSettings
import onekey.tools.moded.values.featureitem.DefaultModeSetup

/** A mode's settings under the names that the global and Gen3 moded tools use. */
typealias ModeSetting = adaptive.AdaptiveSetupSettings

typealias ToolSetting = adaptive.AdaptiveSetupSettings

/** The settings that a mode starts with, from the tool data's default setup. */
fun DefaultModeSetup.toModeSetting(): ModeSetting = toDefaultSettings()

typealias ModeSettings = adaptive.AdaptiveSetupSettings

/** The settings that [profile] gives a mode of type [modeType]. */
fun fromProfile(profile: onekey.tools.moded.profiles.ToolProfileEntity, modeType: ids.ModeType): ModeSettings = profile.toSettings(modeType)
