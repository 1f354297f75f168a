package formatters

import com.github.mikephil.charting.formatter.ValueFormatter

/** An axis position as a whole number: entry 3 is "3". */
class DefaultFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = ChartFormatters.lazyFormatter.format(value.toInt())
}
