package ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A row button that shows its current value as its text. */
class ArrowButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    fun setButtonValue(value: String) {
        text = value
    }
}
