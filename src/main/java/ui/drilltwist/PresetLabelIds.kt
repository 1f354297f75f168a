package ui.drilltwist

/**
 * Kickback labels listed by selected index, from off at 0 to maximum at 3.
 */
object PresetLabelIds {

    val resourceIds = arrayOf(
        R.string.STR_CMN_Off,
        R.string.WSC_MinimalKickback,
        R.string.WSC_NormalKickback,
        R.string.Common_Maximum
    )
}
