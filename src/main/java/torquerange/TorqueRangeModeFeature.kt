package torquerange

import components.SettingsSnapshot
import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import setup.SetupContext

/**
 * A Gen 4 wrench's torque range mode, the tool data's [feature]: on or off, and the range that it holds ([setting],
 * setting 0). Its changes go to the setup ([context]).
 */
class TorqueRangeModeFeature(context: SetupContext, feature: Feature) : FeatureBase(context, feature, null, 0) {
    lateinit var setting: TorqueRangeSetting

    /** The feature's texts: its name in the tool data. */
    val labels: Labels get() = Labels(feature?.name.orEmpty())

    fun isOn(): Boolean = isEnabled

    override fun initComponents() {
        setting = TorqueRangeSetting(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(setting)

    override fun applySettings(featureSettings: List<FeatureSetting>) = setting.applySetting(featureSettings.firstOrNull())

    class Labels(val title: String)
}

/** The range that the torque range mode holds, one of its ranges from low to high, each by its name. */
class TorqueRangeSetting(feature: FeatureBase) : SettingsSnapshot(feature) {
    /** The name of the range at the setting's seek bar position. */
    val labelResId: Int get() = labelResIds[sliderValue.coerceIn(labelResIds.indices)]

    private val labelResIds = listOf(R.string.torque_range_low, R.string.torque_range_medium, R.string.torque_range_high)
}
