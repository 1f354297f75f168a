package globalsetup

import callbacks.FeatureSettingChangeListener
import feature.SettingFeature
import onekey.tools.moded.values.featureitem.Feature

/** The digital torque wrench's rundown torque, a percent of the target. */
class RundownTorquePercentFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The brightness of the wrench's display. */
class LcdBrightnessFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The brightness of the wrench's LEDs. */
class LedBrightnessFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The wrench's speaker. */
class SpeakerControlFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The wrench's haptic feedback. */
class HapticsControlFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The language of the wrench's display. */
class LanguageControlFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)
