package toolstate

import toolsetting.SettingComponent
import toolsetting.SettingsSnapshot
import toolsetting.WorkLightComponent

/** A setup whose drive speed a screen sets; the setting in use depends on the setup's features. */
interface MaxSpeedToolState {
    val activeSetting: SettingComponent

    fun setDriveValue(value: Int)
}

interface CustomDriveToolState {
    fun getCustomTorqueStatus(): SettingsSnapshot

    fun isCustomTorqueControlEnabled(): Boolean
}

interface BoltRemovalToolState {
    fun getBoltRemovalSetting(): SettingComponent

    fun isBoltRemovalEnabled(): Boolean

    fun setBoltRemovalValue(value: Int)
}

interface TriggerRampUpFeatureState {
    fun getTriggerRampUpStatus(): SettingsSnapshot
}

interface WorkLightToolState {
    fun getWorkLightComponent(): WorkLightComponent

    fun getWorkLightStatus(): SettingsSnapshot
}
