/*
 * Exposes one shared speed component as the bolt removal reverse speed feature, together with a
 * fixed number taken from the static settings. initComponents must run before anything else
 * touches component, since it is lateinit and getComponents, getValues and applySettings all read
 * it. getValues reports the component's current value first, then the static value.
 */
package app.feature.impl

import components.SettingsSnapshot
import components.SharedComponent
import components.SpeedComponent
import app.util2.Utils
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import core.FeatureBase
import types.FeatureType

class BoltRemovalReverseSpeedFeature(
    featureSettingChangeListener: FeatureSettingChangeListener,
    feature: Feature?
) : FeatureBase(featureSettingChangeListener, feature, null, 0) {
    /**
     * Holds the first static setting's value and stays 0 until applyStaticSettings runs.
     */
    private var staticValue: Int = 0
    @get:JvmName("component")
    lateinit var component: SpeedComponent

    /** The reverse speed, under the name that the Gen 4 impact mode reads it by. */
    fun getComponent(): SpeedComponent = component

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.singletonListOf(component)
    }

    override fun getValues(): List<Int> {
        return Utils.listOf(
            component.value,
            staticValue
        )
    }

    override fun getType(): FeatureType? {
        return FeatureType.BOLT_REMOVAL_REVERSE_SPEED
    }

    override fun initComponents() {
        component = SharedComponent(this, 0)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        // Only the first setting is used, so an empty list throws.
        component.applySetting((featureSettings.get(0)))
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting?>) {
        // The !! throws when the first static setting is null.
        staticValue = featureStaticSettings.get(0)!!.value
    }
}
