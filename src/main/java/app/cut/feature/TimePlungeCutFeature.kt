/*
 * Models a time-based plunge cut with a speed component, a duration snapshot and one static value,
 * and renders them into a code. values and toCode both keep a fixed second slot, -1 in the value
 * list and the literal "XXXX" in the code, so the slot positions line up between the two. toCode
 * returns an empty string while the feature is disabled.
 */
package app.cut.feature

import app.util.convert.ValueHelpers
import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.RangeComponent
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import types.FeatureType

class TimePlungeCutFeature(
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
    lateinit var speedComponent: RangeComponent
    lateinit var durationComponent: SettingsSnapshot
    var value = 0

    override fun snapshots(): List<SettingsSnapshot> {
        return listOf(speedComponent, durationComponent)
    }

    override fun values(): List<Int> {
        // The order is speed, then placeholder, then static value, then duration, the same order
        // in which toCode appends its parts.
        return listOf(speedComponent.value, -1, value, durationComponent.value)
    }

    override fun featureType(): FeatureType {
        return FeatureType.TIME_PLUNGE_CUT
    }

    override fun initComponents() {
        speedComponent = RangeComponent(this, 100, 0)
        durationComponent = SettingsSnapshot(this)
    }

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        speedComponent.setFromSetting(featureSettings[1])
        // Settings are read by position from indices 1 and 2, so the list needs at least three
        // entries, and index 0 is never read.
        durationComponent.setFromSetting(featureSettings[2])
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting>) {
        value = featureStaticSettings[0].value
    }

    fun toCode(): String {
        if (!isEnabled) {
            return ""
        }

        val speedCode = ValueHelpers.toHexPadded(speedComponent.value, 4)
        val playdeadCode = ValueHelpers.toHexPadded(value, 4)
        val timeCode = ValueHelpers.toHexPadded(durationComponent.value, 4)

        // Fixed "XXXX" placeholder in the second slot
        return FeatureType.TIME_PLUNGE_CUT.code + speedCode + "XXXX" + playdeadCode + timeCode
    }
}
