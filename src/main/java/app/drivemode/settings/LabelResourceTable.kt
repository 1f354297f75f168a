package app.drivemode.settings

import com.ralvalia.onekey.R

/**
 * Labels for the work light duration options, indexed by the selected option.
 */
object LabelResourceTable {
    /**
     * Position must match the option index stored in selectedIndex: four entries, valid indices
     * 0..3.
     */
    val labelResIds = arrayOf(
        R.string.auto_off_duration_30sec,
        R.string.auto_off_duration_1min,
        R.string.auto_off_duration_5min,
        R.string.auto_off_duration_default
    )

}
