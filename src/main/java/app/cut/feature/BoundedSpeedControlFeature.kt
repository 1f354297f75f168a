/*
 * Models a feature with one adjustable component and a fixed target speed, and renders both into a
 * code string. initComponents must run before snapshots, values, applySettings, applyPermutation
 * or toCode, because they all read the lateinit component. Settings and permutations change only
 * the component, and static settings change only targetSpeed.
 */
package app.cut.feature

import app.util.convert.ValueHelpers
import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.AdjustableComponent
import components.RangeComponent
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import text.CodeFormatter
import types.FeatureType

class BoundedSpeedControlFeature(featureSettingChangeListener: FeatureSettingChangeListener) : FeatureBase(featureSettingChangeListener, null, null, 0) {

    lateinit var component: AdjustableComponent
    /**
     * Stays zero until applyStaticSettings sets it from the first static setting.
     */
    var targetSpeed = 0

    override fun snapshots(): List<SettingsSnapshot> {
        return listOf(component)
    }

    override fun values(): List<Int> {
        // The component value comes first and targetSpeed second, the same order in which toCode
        // passes their codes to the formatter.
        return listOf(component.value, targetSpeed)
    }

    override fun featureType(): FeatureType {
        return FeatureType.BOUNDED_SPEED_CONTROL
    }

    override fun initComponents() {
        component = RangeComponent(this, 100, 0)
    }

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        component.setFromSetting(featureSettings[0])
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting>) {
        targetSpeed = featureStaticSettings[0].value
    }

    override fun applyPermutation(permutation: Permutation) {
        component.setValue(permutation.values[0])
    }

    fun toCode(): String {
        val speedCode = ValueHelpers.toHexPadded(component.value, 4)
        val targetCode = ValueHelpers.toHexPadded(targetSpeed, 4)
        return CodeFormatter.format(FeatureType.BOUNDED_SPEED_CONTROL.code, speedCode, targetCode)
    }
}
