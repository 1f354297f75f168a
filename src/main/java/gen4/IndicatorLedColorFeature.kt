package gen4

import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import core.FeatureBase
import onekey.tools.moded.values.featureitem.FeatureSetting

/** A Gen 4 tool's indicator LED: whether it is on, and its colour (setting 0), which starts at [initialColor]. */
class IndicatorLedColorFeature(
    listener: FeatureSettingChangeListener?,
    initialColor: Int,
) : FeatureBase(listener, null, null, initialColor) {
    lateinit var color: SettingsSnapshot

    override fun initComponents() {
        color = SettingsSnapshot(this, initialValue)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(color)

    override fun applySettings(featureSettings: List<FeatureSetting>) = color.applySetting(featureSettings.firstOrNull())
}
