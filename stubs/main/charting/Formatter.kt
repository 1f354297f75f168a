package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import kotlin.math.abs

/**
 * Stand-in for MPAndroidChart's value formatter (a chart library that Maven Central doesn't serve): turns a bar's value
 * or an axis position into the text that the chart draws.
 */
open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()

    open fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)
}

/** Shortens large values by their thousands: 1500 is "1.5k", 2000000 is "2m". */
class LargeValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val units = listOf(1e12f to "t", 1e9f to "b", 1e6f to "m", 1e3f to "k")
        val (size, suffix) = units.firstOrNull { abs(value) >= it.first } ?: return trim(value)
        return trim(value / size) + suffix
    }

    private fun trim(value: Float) = "%.1f".format(value).removeSuffix(".0").removeSuffix(",0")
}
