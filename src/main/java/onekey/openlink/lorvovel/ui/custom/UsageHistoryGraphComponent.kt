/*
 * Wraps a bar chart from an inflated layout and restyles it each time a new data set is assigned.
 * Construction inflates the layout, binds the chart and applies fixed display-only settings. Each
 * assignment to dataSet runs the delegate's afterChange, which reads binding.chart. That method
 * styles the set, wraps it in BarData and installs it on the chart. It then picks x-axis
 * formatters and label counts from the entry count and starts a Y animation.
 */
package onekey.openlink.lorvovel.ui.custom

import databinding.ItemType
import formatters.ChartFormatters
import formatters.DefaultFormatter
import formatters.HourFormatter
import formatters.WeekdayFormatter
import theme.getMaterialColor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.LargeValueFormatter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Non-interactive bar chart view displaying usage history.
 * */
class UsageHistoryGraphComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayout(context, attrs) {
    /**
     * Animation length in milliseconds passed to animateY; a value of 1 makes the bars appear
     * almost at once.
     */
    private val animationDuration = 1

    /**
     * Bar colors copied onto every assigned data set; the chart library cycles them across the
     * bars in this order.
     */
    private val colors = listOf(
        getMaterialColor(R.color.md_theme_onSurface, context),
        getMaterialColor(R.color.md_theme_inversePrimary, context),
    )

    private val axisColor = getMaterialColor(R.color.md_theme_outlineVariant, context)

    /**
     * The initial empty set is stored without calling afterChange, so no chart setup happens until
     * the first real assignment.
     */
    var dataSet: BarDataSet by DataSetDelegate(BarDataSet(emptyList(), ""), this)

    lateinit var binding: ItemType

    private class DataSetDelegate(
        initialValue: BarDataSet,
        private val thiz: UsageHistoryGraphComponent,
    ) : ObservableProperty<BarDataSet>(initialValue) {
        /**
         * Runs after every assignment, even when the same set is assigned again, and needs binding
         * to be initialized already.
         */
        override fun afterChange(property: KProperty<*>, oldValue: BarDataSet, newValue: BarDataSet) {
            newValue.apply {
                setDrawIcons(false)
                setDrawValues(false)
                colors = thiz.colors
            }

            BarData(newValue).apply {
                setValueFormatter(LargeValueFormatter())
            }.also { data ->
                val barChart = thiz.binding.chart

                barChart.invalidate()
                barChart.data = data
                barChart.data.isHighlightEnabled = false
                barChart.data.barWidth = 0.5f

                barChart.xAxis.apply {
                    valueFormatter =
                        when (barChart.data.entryCount) {
                            7 -> WeekdayFormatter()
                            24 -> HourFormatter(barChart.context)
                            else -> DefaultFormatter()
                        }
                }

                barChart.xAxis.apply {
                    // For example, 7 entries give 8 labels, 24 give 13 and other counts give 6.
                    // The second argument forces exactly that label count only for sets of 24
                    // entries or fewer.
                    setLabelCount(
                        when (newValue.entryCount) {
                            7 -> 8
                            24 -> 13
                            else -> 6
                        },
                        newValue.entryCount < 25,
                    )
                    axisMinimum = 0f
                    textColor = thiz.axisColor
                    gridColor = thiz.axisColor
                    textSize = 10f
                    position = XAxis.XAxisPosition.BOTTOM
                    setCenterAxisLabels(false)
                }

                barChart.axisLeft.apply {
                    textColor = thiz.axisColor
                    textSize = 10f
                }
            }

            // Replays a Y-axis growth animation, which also redraws the chart with the new data.
            thiz.binding.chart.animateY(thiz.animationDuration)
        }
    }

    init {
        // Inflated with attachToRoot false and then added explicitly, so view is the layout's own
        // root rather than this LinearLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.usage_history_graph_component, this, false)
        addView(view)
        // A missing chart id makes construction fail at once, with the resource name in the
        // message.
        val chart = ViewBindings.findChildViewById<BarChart>(view, R.id.chart)
        if (chart == null) {
            val resourceName = view.resources.getResourceName(R.id.chart)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast assumes the layout's root is a LinearLayout; any other root makes construction
        // throw ClassCastException.
        binding = ItemType(view as LinearLayout, chart)

        binding.chart.apply {
            // Touches ChartFormatters so that it is initialized
            ChartFormatters.lazyFormatter
            // Together with the disabled scaling, pinch zoom and dragging below, this keeps the
            // chart non-interactive.
            isEnabled = false
            description.isEnabled = false
            setBorderColor(this@UsageHistoryGraphComponent.axisColor)
            setFitBars(true)
            setPinchZoom(false)
            setDrawValueAboveBar(false)
            setScaleEnabled(false)
            isDragXEnabled = false
            isDragYEnabled = false
            axisLeft.apply {
                isEnabled = true
                isGranularityEnabled = true
                // A granularity of 1 keeps left-axis ticks at whole numbers, and the 15% top space
                // leaves room above the tallest bar.
                granularity = 1f
                spaceTop = 0.15f
                axisMinimum = 0f
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            }
            axisRight.isEnabled = false

            with(legend) {
                setDrawInside(false)
                // A single empty custom entry replaces the legend's automatic per-set entries.
                setCustom(
                    listOf(LegendEntry()),
                )
            }
        }
    }
}
