package toolstate

import toolsetting.SettingComponent
import toolsetting.SettingsSnapshot
import toolsetting.WorkLightComponent

/** A setup whose drive speed a screen sets; the setting in use depends on the setup's features. */
interface MaxSpeedToolState {
    val activeSetting: SettingsSnapshot

    fun setDriveValue(value: Int)
}

/** A setup's custom torque ([CustomDriveToolState]), under the name that the drive controls cast a setup to. */
typealias CustomTorqueToolState = CustomDriveToolState

interface CustomDriveToolState {
    fun getCustomTorqueStatus(): SettingsSnapshot

    fun isCustomTorqueControlEnabled(): Boolean
}

/** A setup's bolt removal: its reverse speed and whether it is on, under either pair of names (a setup gives one pair). */
interface BoltRemovalToolState {
    fun getBoltRemovalSetting(): SettingComponent = getBoltRemovalValue()

    fun isBoltRemovalEnabled(): Boolean = getBoltRemovalEnabled()

    fun setBoltRemovalValue(value: Int)

    fun getBoltRemovalValue(): SettingComponent = getBoltRemovalSetting()

    fun getBoltRemovalEnabled(): Boolean = isBoltRemovalEnabled()
}

interface TriggerRampUpFeatureState {
    fun getTriggerRampUpStatus(): SettingsSnapshot

    /** The ramp-up setting as a choice among its seek bar's positions. */
    fun selection(): RampUpSelection = RampUpSelection(getTriggerRampUpStatus())
}

/** A ramp-up [setting] as a choice among its seek bar's positions. */
class RampUpSelection(private val setting: SettingsSnapshot) {
    /** The setting takes the value at [index]. */
    fun select(index: Int) = setting.setSliderValue(index)

    /** The position of the value that the setting holds. */
    fun displayIndex(): Int = setting.sliderValue

    /** The last of the setting's positions, which the view stores as its seek bar's most before it shows the position. */
    fun storedIndex(): Int = setting.sliderMax
}

/** A setup's work light: its duration and its brightness, under either pair of names (a setup gives one pair). */
interface WorkLightToolState {
    fun getWorkLightComponent(): WorkLightComponent = getWorklightLightSettings()

    fun getWorkLightStatus(): SettingsSnapshot = getWorklightSettings()

    fun getWorklightSettings(): SettingsSnapshot = getWorkLightStatus()

    fun getWorklightLightSettings(): WorkLightComponent = getWorkLightComponent()
}

/** A setup with a cut brake: the feature ([state]) that is on or off. */
interface CutBrakeView {
    val state: core.FeatureBase
}

/** A drill setup's two speeds, each a setting with its seek bar. */
interface MaxSpeedFeatureState {
    fun getHighSpeedStatus(): SettingsSnapshot

    fun getLowSpeedStatus(): SettingsSnapshot
}

/** A drill setup's clutch torque range: a setting from 0 to its most. */
interface ClutchTorqueRangeFeatureState {
    val clutchTorqueRange: components.RangeComponent
}

/** A drill setup's kickback control: on or off, with the setting of how readily it acts. */
interface KickBackFeatureState {
    fun getKickBackStatus(): SettingsSnapshot

    fun isKickBackEnabled(): Boolean
}

/** A setting as a setup screen shows it: its name, its value as text, the labels at its seek bar's ends and the seek bar. */
interface DisplayedSetting {
    val title: String?
    val value: String?
    val minLabel: String?
    val maxLabel: String?
    val seekBarMax: Int
    val seekBarValue: Int
}

/** A [setting] as a setup screen shows it, its value as a speed ([SettingsSnapshot.getSpeedSetting]). */
class ShownSetting(private val setting: SettingsSnapshot) : DisplayedSetting {
    override val title: String? get() = setting.title
    override val value: String? get() = setting.speedSetting
    override val minLabel: String? get() = setting.minLabel
    override val maxLabel: String? get() = setting.maxLabel
    override val seekBarMax: Int get() = setting.seekBarMax
    override val seekBarValue: Int get() = setting.seekBarValue
}

/** A drill setup's two speeds. */
interface KickbackSettings {
    fun highSpeedSettings(): DisplayedSetting

    fun lowSpeedSettings(): DisplayedSetting
}

/** A drill's kickback control: the level chosen among its levels, null while out of range. */
interface KickbackSetting {
    val level: Int?

    fun select(index: Int)

    fun selectedIndex(): Int? = level

    fun setSelectedIndex(index: Int) = select(index)
}

/** A drill setup with a kickback control. */
interface KickbackToolState {
    val setting: KickbackSetting

    fun kickbackSetting(): KickbackSetting = setting
}

/** A Gen 4 wrench's setup with a torque range mode: the feature, and whether the mode is on (under either name). */
interface TorqueRangeToolState {
    fun getTorqueRangeFeature(): torquerange.TorqueRangeModeFeature

    fun getIsTorqueRangeActive(): Boolean

    fun getIsTorqueRangeModeOn(): Boolean
}

/** A Gen 4 setup with an indicator LED, its colour feature. */
interface LedColorState {
    fun getIndicatorLedColor(): gen4.IndicatorLedColorFeature
}

/**
 * A Gen 4 impact wrench's impact mode: its max speed (the PWM, which is the drive's setting), its impact counting,
 * each with its setting, and the switch of its bolt removal.
 */
interface ImpactModeSettings : MaxSpeedToolState {
    fun getPwmSettings(): SettingsSnapshot

    fun setPwmValue(value: Int)

    fun getImpactCountingSettings(): SettingsSnapshot

    fun setImpactCountingValue(value: Int)

    fun getImpactCountingEnabled(): Boolean

    fun setImpactCountingEnabled(enabled: Boolean)

    fun setBoltRemovalEnabled(enabled: Boolean)

    override val activeSetting: SettingsSnapshot get() = getPwmSettings()

    override fun setDriveValue(value: Int) = setPwmValue(value)
}

/** A Gen 4 impact wrench's setup with a direction lock, its feature. */
interface DirectionLockToolState {
    fun getDirectionLock(): impact.DirectionLockFeature
}
