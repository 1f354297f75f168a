package formatters

import android.content.Context
import android.text.format.DateFormat
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar

/** A day's entries, 0 to 23, as hours of the day in the phone's 12- or 24-hour clock. */
class HourFormatter(private val context: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val hour = Calendar.getInstance().apply {
            clear()
            set(Calendar.HOUR_OF_DAY, Math.floorMod(value.toInt(), 24))
        }
        return DateFormat.getTimeFormat(context).format(hour.time)
    }
}
