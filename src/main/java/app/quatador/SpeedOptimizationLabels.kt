package app.quatador

/**
 * Position is the speed optimization index, so the order must match selectedIndex values.
 */
object SpeedOptimizationLabels {
    // String resources, one for each speed optimization index
    val labels = arrayOf(
        R.string.speed_optimization_off,
        R.string.speed_optimization_minimal,
        R.string.speed_optimization_normal,
        R.string.speed_optimization_maximum
    )
}
