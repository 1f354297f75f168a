/*
 * Wraps one plain settings snapshot as the impact counting with shutdown feature. initComponents
 * creates the snapshot, which applySettings then loads from the first setting, or applyPermutation
 * loads from the permutation's setting at index 2. getValues reports just the snapshot's value.
 */
package app.feature.impl

import components.SettingsSnapshot
import app.util2.Utils
import callbacks.FeatureSettingChangeListener
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.permutation.Permutation
import core.FeatureBase
import types.FeatureType

class ImpactCountingWithShutdownBasicFeature(
    listener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialValue: Int
) : FeatureBase(listener, feature, permutation, initialValue) {
    lateinit var component: SettingsSnapshot

    override fun getComponents(): List<SettingsSnapshot?> {
        return Utils.singletonListOf(component)
    }

    override fun getValues(): List<Int> {
        return Utils.singletonListOf(component.value)
    }

    override fun getType(): FeatureType? {
        return FeatureType.IMPACT_COUNTING_WITH_SHUTDOWN
    }

    override fun initComponents() {
        component = SettingsSnapshot(this)
    }

    override fun applySettings(featureSettings: List<FeatureSetting?>) {
        component.applySetting((featureSettings.get(0)))
    }

    override fun applyPermutation(permutation: Permutation) {
        // Reads index 2, where the full variant of this feature reads index 4, so the permutation
        // needs at least three settings.
        component.setFromPermutation((permutation.settings.get(2)))
    }
}
