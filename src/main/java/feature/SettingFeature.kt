package feature

import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting

/** A feature of one setting (the tool data's setting 0), which [o] gives: the digital torque wrench's features. */
open class SettingFeature(listener: FeatureSettingChangeListener?, feature: Feature?) : FeatureBase(listener, feature, null, 0) {
    private lateinit var setting: SettingsSnapshot

    override fun initComponents() {
        setting = SettingsSnapshot(this)
    }

    fun o(): SettingsSnapshot = setting

    override fun getComponents(): List<SettingsSnapshot> = listOf(setting)

    override fun applySettings(featureSettings: List<FeatureSetting>) = setting.applySetting(featureSettings.firstOrNull())
}
