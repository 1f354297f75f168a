/*
 * Wraps a single ConstantComponent as the constant-speed feature. It exposes that component as the
 * only snapshot and its value as the only reported value. The component is lateinit, so
 * initComponents must run before anything reads it.
 */
package app.cut.feature

import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.ConstantComponent
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.permutation.Permutation
import types.FeatureType

class ConstantSpeedFeature(
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialState: Int
) : FeatureBase(
    featureSettingChangeListener,
    feature,
    permutation,
    initialState
) {
    lateinit var component: ConstantComponent

    override fun snapshots(): List<SettingsSnapshot> =
        listOf(component)

    override fun values(): List<Int> =
        listOf(component.value)

    override fun featureType(): FeatureType =
        FeatureType.CONSTANT_SPEED

    override fun initComponents() {
        component = ConstantComponent(this, 0)
    }

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        // Only the first setting is read, so an empty list throws IndexOutOfBoundsException and
        // any later entries are ignored.
        component.setFromSetting(featureSettings[0])
    }
}
