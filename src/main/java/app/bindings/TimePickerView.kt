package app.bindings

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker

/** A dialog's picker of a time span: hours ([getSelection1]) and minutes ([getSelection2]), each as its number's text. */
class TimePickerView(context: Context) : LinearLayout(context) {
    private val hours = NumberPicker(context).apply { minValue = 0; maxValue = 23 }
    private val minutes = NumberPicker(context).apply { minValue = 0; maxValue = 59 }

    init {
        orientation = HORIZONTAL
        addView(hours)
        addView(minutes)
    }

    fun getSelection1(): String = hours.value.toString()

    fun getSelection2(): String = minutes.value.toString()
}
