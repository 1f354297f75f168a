package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Stand-in for MPAndroidChart's chart parts (a chart library that Maven Central doesn't serve): the axes, the legend and
 * the description, with the settings that a [com.github.mikephil.charting.charts.BarChart] draws by.
 */
open class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK
    var textSize = 10f
}

open class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY
    var axisMinimum = 0f
    var isGranularityEnabled = false
    var granularity = 1f
    var valueFormatter: ValueFormatter? = null
    private var labelCount = 6
    private var forceLabels = false
    private var centerAxisLabels = false

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        forceLabels = force
    }

    fun setCenterAxisLabels(enabled: Boolean) { centerAxisLabels = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    /** The room kept above the highest bar, as a part of its value. */
    var spaceTop = 0.1f
    private var labelPosition = YAxisLabelPosition.OUTSIDE_CHART

    fun setPosition(position: YAxisLabelPosition) { labelPosition = position }
}

class LegendEntry

class Legend : ComponentBase() {
    private var drawInside = false
    /** The entries that the legend shows in place of the data set's own; null shows the data set's. */
    private var customEntries: List<LegendEntry>? = null

    fun setDrawInside(inside: Boolean) { drawInside = inside }

    fun setCustom(entries: List<LegendEntry>) { customEntries = entries }
}

class Description : ComponentBase()
