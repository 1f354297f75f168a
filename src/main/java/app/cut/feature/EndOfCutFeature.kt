package app.cut.feature

import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import types.FeatureType
import types.Selection

/**
 * Extends the base Feature to implement End Of Cut features, which take an integer value as
 * a static parameter.
 *
 * The feature is enabled only while an End Of Cut selection is set.
 */
class EndOfCutFeature (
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
    /**
     * Stays 0 until static settings are applied, and then holds the first one.
     */
    var value = 0

    override fun snapshots(): List<SettingsSnapshot> {
        return emptyList()
    }

    override fun values(): List<Int> {
        return listOf(value)
    }

    override fun featureType(): FeatureType {
        return FeatureType.END_OF_CUT
    }

    /**
     * There are no components, so snapshots() stays empty.
     */
    override fun initComponents() {}

    override fun onEndOfCutChanged(endOfCut: Selection?) {
        // Each selection change overwrites the enabled state, so clearing the selection disables
        // the feature again.
        isEnabled = (endOfCut != null)
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting>) {
        value = featureStaticSettings[0].value
    }
}
