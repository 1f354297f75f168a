package onekey.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** What a list shows in place of its rows: an icon, a title and a description, centred. */
class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context).apply { gravity = Gravity.CENTER }
    private val description = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(title)
        addView(description)
    }

    fun setIconImageDrawable(drawable: Drawable?) = icon.setImageDrawable(drawable)

    fun setTitleText(text: CharSequence) {
        title.text = text
    }

    fun setDescriptionText(text: CharSequence) {
        description.text = text
    }
}
