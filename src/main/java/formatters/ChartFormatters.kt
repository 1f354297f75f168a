package formatters

import java.text.NumberFormat

/** What the usage history chart's axis formatters share: the whole-number format of the locale. */
object ChartFormatters {
    val lazyFormatter: NumberFormat by lazy { NumberFormat.getIntegerInstance() }
}
