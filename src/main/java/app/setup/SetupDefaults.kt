/*
 * Builds a default SetupModel from a name, the max speed range and the auto-stop default, and
 * picks the icon by that default's index.
 */
package app.setup

import models.SetupModel
import toolsettings.AutoStopSetting
import toolsettings.MaxSpeedSetting

object SetupDefaults {
    @JvmField
    val iconIds = arrayOf(
        2131887439,
        2131887888,
        2131887804,
        R.string.speed_optimization_maximum
    )

    @JvmStatic
    fun createSetup(
        setupName: String,
        maxSpeed: MaxSpeedSetting,
        autoStop: AutoStopSetting
    ): SetupModel {
        // Items hold just two values, the range minimum followed by the maximum.
        val items = maxSpeed.settings().speedRange().let { range ->
            listOf(range.minValue, range.maxValue)
        }
        val defaultIndex = autoStop.defaultIndex()
        // A null or out-of-range index falls back to the last entry; for example, index 7 with
        // four entries yields iconIds[3].
        val iconRes = if (defaultIndex != null && defaultIndex in iconIds.indices) {
            iconIds[defaultIndex]
        } else {
            iconIds.last()
        }
        return SetupModel(
            name = setupName,
            titleRes = R.string.replace_set,
            items = items,
            descriptionRes = R.string.rename,
            iconRes = iconRes
        )
    }
}
