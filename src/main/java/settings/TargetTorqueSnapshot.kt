package settings

import app.detail.ScreenHelper
import core.FeatureBase
import setup.TorqueUnitSetting
import units.TorqueUnit

/**
 * A mode's target torque: its value ([mode]) in the unit that [unitSetting] holds, and its range, which the tool data's
 * setting gives in newton metres, in that unit ([minValue], [maxValue]) or in another ([toMinValue], [toMaxValue]).
 */
class TargetTorqueSnapshot(feature: FeatureBase, val unitSetting: TorqueUnitSetting) : SettingsSnapshot(feature) {
    val minValue: Int get() = toMinValue(unitSetting.torqueUnit)

    val maxValue: Int get() = toMaxValue(unitSetting.torqueUnit)

    fun toMinValue(unit: TorqueUnit): Int = ScreenHelper.roundDoubleToInt(low / unit.factor)

    fun toMaxValue(unit: TorqueUnit): Int = ScreenHelper.roundDoubleToInt(high / unit.factor)
}
