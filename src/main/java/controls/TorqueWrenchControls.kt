package controls

import settings.SettingsSnapshot
import settings.TargetTorqueSnapshot
import settings.TorquePercentSettings
import settings.VelreTraViewModel
import targetsetup.TorqueAccuracyFeature

/** The digital torque wrench's work light: whether it is on, and how long it stays on. */
interface WorkLightControls {
    fun getWorkLight(): SettingsSnapshot

    fun getWorkLightLevel(): VelreTraViewModel
}

/** The wrench's rundown torque, as a percent of its target. */
interface TorqueSetupControls {
    fun getRundownTorquePercent(): TorquePercentSettings
}

/** The brightness of the wrench's display and of its LEDs. */
interface LedBrightnessControls {
    fun getLcdBrightnessControl(): SettingsSnapshot

    fun getLedBrightnessControl(): SettingsSnapshot
}

/** The wrench's speaker. */
interface SpeakerControls {
    fun getSpeakerControl(): SettingsSnapshot
}

/** The wrench's haptic feedback. */
interface HapticsControls {
    fun getHapticsControl(): SettingsSnapshot
}

/** The language of the wrench's display. */
interface LanguageControls {
    val languageControl: SettingsSnapshot
}

/** A mode's target torque and its accuracy; [updateTargetSetup] sends the mode's values. */
interface TargetTorqueControls {
    fun getTargetTorqueValue(): TargetTorqueSnapshot

    fun getTorqueAccuracy(): TorqueAccuracyFeature

    fun updateTargetSetup()
}
