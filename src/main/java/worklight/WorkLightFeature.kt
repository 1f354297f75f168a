package worklight

import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import core.FeatureBase
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import toolsetting.WorkLightComponent

/** The work light: its brightness (status, setting 0) and how long it stays on (setting 1). */
class WorkLightFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
) : FeatureBase(listener, feature, null, 0) {
    lateinit var status: SettingsSnapshot
    lateinit var lightComponent: WorkLightComponent

    /** The brightness ([status]) and the duration ([lightComponent]), under the names the drive setups read. */
    @get:JvmName("component")
    val component: SettingsSnapshot
        get() = status
    val secondaryComponent: WorkLightComponent
        get() = lightComponent

    /** The brightness and the duration, under the names that the Gen 4 global setup reads. */
    fun getComponent(): SettingsSnapshot = status

    fun getLightSettings(): WorkLightComponent = lightComponent

    /** The brightness and the duration, under the names that the digital torque wrench's global setup reads. */
    fun o(): SettingsSnapshot = status

    fun p(): WorkLightComponent = lightComponent

    override fun initComponents() {
        status = SettingsSnapshot(this)
        lightComponent = WorkLightComponent(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(status, lightComponent)

    override fun getValues(): List<Int> = listOf(status.value, lightComponent.value)

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        status.applySetting(featureSettings[0])
        lightComponent.applySetting(featureSettings.getOrNull(1))
    }
}
