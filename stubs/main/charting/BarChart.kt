package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/**
 * Stand-in for MPAndroidChart's bar chart (a chart library that Maven Central doesn't serve): a view that draws its
 * [data] as bars from the bottom, the highest one reaching the top but for the left axis' [YAxis.spaceTop], each in
 * its set's colour, with the x axis' labels below them. It takes no touch: no zoom, scaling or dragging.
 */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    lateinit var data: BarData
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    val description = Description()
    var isDragXEnabled = true
    var isDragYEnabled = true
    private var borderColor = 0
    private var fitBars = false
    private var pinchZoom = true
    private var drawValueAboveBar = true
    private var scaleEnabled = true

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setBorderColor(color: Int) { borderColor = color }

    fun setFitBars(enabled: Boolean) { fitBars = enabled }

    fun setPinchZoom(enabled: Boolean) { pinchZoom = enabled }

    fun setDrawValueAboveBar(enabled: Boolean) { drawValueAboveBar = enabled }

    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }

    /** Draws the data again; the stand-in shows it at once, whatever the duration. */
    fun animateY(durationMillis: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        if (!::data.isInitialized || data.entryCount == 0) return
        val set = data.dataSet
        val labelRoom = if (xAxis.isEnabled) xAxis.textSize * resources.displayMetrics.scaledDensity * 1.5f else 0f
        val plotHeight = height - labelRoom
        val highest = maxOf(set.entries.maxOf { it.y } * (1 + axisLeft.spaceTop), axisLeft.axisMinimum, 1f)
        val slot = width.toFloat() / set.entryCount
        set.entries.forEachIndexed { index, entry ->
            val left = slot * index + slot * (1 - data.barWidth) / 2
            paint.color = set.getColor(index)
            canvas.drawRect(left, plotHeight * (1 - entry.y / highest), left + slot * data.barWidth, plotHeight, paint)
            val formatter = xAxis.valueFormatter ?: return@forEachIndexed
            paint.color = xAxis.textColor
            paint.textSize = xAxis.textSize * resources.displayMetrics.scaledDensity
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(formatter.getAxisLabel(entry.x, xAxis), slot * (index + 0.5f), height.toFloat(), paint)
        }
    }
}
