/*
 * Builds a dimming overlay in code: a vertical, centered column holding a spinner and a message
 * that stays hidden until setMessage gives it text.
 */
package onekey.base.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A full-screen overlay with a spinner and an optional message under it.
 */
class ProgressView(context: Context) : LinearLayout(context) {
    private val messageView = TextView(context).apply { visibility = GONE }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Alpha 153 of 255 darkens whatever lies beneath to about 60 percent black.
        setBackgroundColor(Color.argb(153, 0, 0, 0))
        // Being clickable, the overlay takes the taps meant for the views under it.
        isClickable = true
        addView(ProgressBar(context))
        addView(messageView)
        messageView.setTextColor(Color.WHITE)
    }

    fun setMessage(message: String) {
        messageView.text = message
        messageView.visibility = VISIBLE
    }
}
