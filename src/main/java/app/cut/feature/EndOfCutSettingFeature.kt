/*
 * Holds an end-of-cut value taken from static settings and renders it as a formatted pair under
 * the END_OF_CUT type code. It has no adjustable snapshots, and its code is an empty string while
 * isEnabled is false.
 */
package app.cut.feature

import app.util.convert.ValueHelpers
import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import strings.PairFormatter
import types.FeatureType

class EndOfCutSettingFeature(featureSettingChangeListener: FeatureSettingChangeListener) : FeatureBase(featureSettingChangeListener, null, null, 0) {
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

    override fun initComponents() {}

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting>) {
        // Only the first static setting is read, so an empty list throws and any extra entries are
        // ignored.
        value = featureStaticSettings[0].value
    }

    fun toCode(): String {
        if (!isEnabled) {
            return ""
        }

        val valueCode = ValueHelpers.toHexPadded(value, 4)
        return PairFormatter.format(FeatureType.END_OF_CUT.code, valueCode)
    }
}
