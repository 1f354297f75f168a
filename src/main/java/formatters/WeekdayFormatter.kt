package formatters

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols

/** A week's entries, 0 to 6, as the locale's short weekday names from Sunday. */
class WeekdayFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        DateFormatSymbols.getInstance().shortWeekdays[Math.floorMod(value.toInt(), 7) + 1]
}
