package targetsetup

import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import feature.FeatureBase
import feature.SettingFeature
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import settings.TargetTorqueSnapshot
import setup.TorqueUnitSetting

/** The torque unit of a digital torque wrench's mode: its setting holds the unit's value ([units.TorqueUnit.value]). */
class TorqueUnitFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** How close to its target the mode's torque must come. */
class TorqueAccuracyFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : SettingFeature(listener, feature)

/** The mode's name, which the tool data gives; it holds no value of its own. */
class ModeNameFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : FeatureBase(listener, feature, null, 0) {
    override fun initComponents() {}
}

/** The mode's target torque ([o]), in the unit that [unitSetting] holds. */
class TargetTorqueFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
    unitSetting: TorqueUnitSetting,
) : FeatureBase(listener, feature, null, 0) {
    private val target = TargetTorqueSnapshot(this, unitSetting)

    override fun initComponents() {}

    fun o(): TargetTorqueSnapshot = target

    override fun getComponents(): List<SettingsSnapshot> = listOf(target)

    override fun applySettings(featureSettings: List<FeatureSetting>) = target.applySetting(featureSettings.firstOrNull())
}
