package app.quatador

/**
 * Position is the speed optimization index, so the order must match selectedIndex values.
 */
object SpeedOptimizationLabels {
    // String resources, one for each speed optimization index
    val labels = arrayOf(
        2131887437,
        2131887886,
        2131887798,
        2131886956
    )
}
