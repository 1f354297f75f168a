package onekey.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvalia.mymilwaukee.R
import viewext.setVisible

/**
 * What a list shows in place of its rows when it has none: an icon, a title, a description and an
 * action button, whose click goes to the listener. The layout may give the texts and show the button
 * (`app:emptyStateTitle`, ...); the button shows only where the layout or the screen says so.
 */
class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)
    private val description = TextView(context)
    private val actionButton = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        listOf(icon, title, description, actionButton).forEach(::addView)
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView).apply {
            try {
                title.text = getString(R.styleable.EmptyStateView_emptyStateTitle)
                description.text = getString(R.styleable.EmptyStateView_emptyStateDescription)
                actionButton.text = getString(R.styleable.EmptyStateView_emptyStateActionText)
                actionButton.setVisible(getBoolean(R.styleable.EmptyStateView_emptyStateActionVisible, false))
            } finally {
                recycle()
            }
        }
    }

    fun setListener(listener: (EmptyStateView) -> Unit) = actionButton.setOnClickListener { listener(this) }

    fun setShowActionButton(show: Boolean) = actionButton.setVisible(show)

    fun setTitleText(text: String) {
        title.text = text
    }

    fun setDescriptionText(text: String) {
        description.text = text
    }

    fun setIconImageDrawable(drawable: Drawable?) = icon.setImageDrawable(drawable)

    /** The title, description and icon as properties, as the place inventory list sets them. */
    var titleText: String
        get() = title.text.toString()
        @JvmName("assignTitleText") set(value) = setTitleText(value)

    var descriptionText: String
        get() = description.text.toString()
        @JvmName("assignDescriptionText") set(value) = setDescriptionText(value)

    var iconImageDrawable: Drawable?
        get() = icon.drawable
        @JvmName("assignIconImageDrawable") set(value) = setIconImageDrawable(value)

    fun setActionButtonText(text: String) {
        actionButton.text = text
    }
}
