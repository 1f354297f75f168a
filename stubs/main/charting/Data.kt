package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Stand-in for MPAndroidChart's bar data (a chart library that Maven Central doesn't serve): the bars that a
 * [com.github.mikephil.charting.charts.BarChart] draws, one entry each, with the set's colours.
 */
class BarEntry(val x: Float, val y: Float)

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var colors: List<Int> = listOf(Color.GRAY)
    private var drawIcons = true
    private var drawValues = true

    val entryCount get() = entries.size

    fun setDrawIcons(enabled: Boolean) { drawIcons = enabled }

    fun setDrawValues(enabled: Boolean) { drawValues = enabled }

    /** The colour of the entry at [index], the set's colours taken in turn. */
    fun getColor(index: Int) = colors[index % colors.size]
}

class BarData(val dataSet: BarDataSet) {
    var isHighlightEnabled = true
    /** A bar's width, as a part of the room that each entry has. */
    var barWidth = 0.85f
    private var valueFormatter: ValueFormatter? = null

    val entryCount get() = dataSet.entryCount

    fun setValueFormatter(formatter: ValueFormatter) { valueFormatter = formatter }
}
