package triggerramp

import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting

/** How fast the tool ramps up to speed when the trigger is pulled: one setting, one value. */
class TriggerRampUpFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
) : FeatureBase(listener, feature, null, 0) {
    lateinit var snapshot: SettingsSnapshot

    override fun initComponents() {
        snapshot = SettingsSnapshot(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(snapshot)

    /** [snapshot], under the name that the drive control setup reads. */
    val component: SettingsSnapshot
        get() = snapshot

    /** [snapshot], under the name that the Gen 2 high torque drive setup reads. */
    val secondaryComponent: SettingsSnapshot
        get() = snapshot

    /** The ramp-up setting that a setup screen's seek bar shows. */
    fun rampUpSetting(): SettingsSnapshot = snapshot

    override fun getValues(): List<Int> = listOf(snapshot.value)

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        snapshot.applySetting(featureSettings[0])
    }
}
