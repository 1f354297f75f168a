/*
 * A ConstraintLayout panel showing a maintenance title and message, with an icon and a dismiss
 * button, all configured from XML attributes. The binding is lazy, but init reads it straight
 * away, so inflation and the missing-view check still happen during construction. init first
 * applies the warning background and text colors. If attributes are given, it then sets the texts
 * and the dismiss visibility, and when applyDefaultStyle is false it replaces the colors with the
 * default palette and tints the icon. Host code reacts to dismissal only through
 * setDismissClickListener.
 */
package onekey.shared.ui.maintenancemessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.MaintenanceMessageBinding
import colors.ColorResolver

/**
 * A panel to display a message informing your users there is a maintenance going on.
 */
class MaintenanceMessageView(
    context: Context,
    val attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The first access to binding inflates the layout and adds it as a child; later accesses reuse
     * the same instance. missingId follows the same nesting pattern, so the exception names the
     * first child view that was not found.
     */
    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.maintenance_message, this, false)
        addView(view)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
        if (icon != null) {
            missingId = R.id.dismissButton
            val dismissButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.dismissButton)
            if (dismissButton != null) {
                missingId = R.id.messageTextView
                val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.messageTextView)
                if (messageTextView != null) {
                    missingId = R.id.titleTextView
                    val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTextView)
                    if (titleTextView != null) {
                        // The cast requires the inflated root to be a ConstraintLayout and throws
                        // ClassCastException otherwise.
                        return@lazy MaintenanceMessageBinding(
                            view as ConstraintLayout,
                            icon,
                            dismissButton,
                            messageTextView,
                            titleTextView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The text with the maintenance details that will be shown.
     */
    var messageText: String?
        get() = binding.messageTextView.text.toString()
        set(value) {
            // A null value leaves both the existing text and the visibility unchanged. Any
            // non-null value, including an empty string, makes the message visible. The getter
            // always returns a String, and returns "" when there is no text.
            value?.let {
                binding.messageTextView.text = value
                binding.messageTextView.visibility = View.VISIBLE
            }
        }

    /**
     * The text of the message's title.
     */
    var titleText: String?
        get() = binding.titleTextView.text.toString()
        set(value) {
            // Unlike messageText, null is passed through here and clears the title.
            binding.titleTextView.text = value
        }

    /**
     * Specifies whether the dismiss button is shown. When false the button is made invisible.
     */
    var dismissible: Boolean = false
        set(value) {
            field = value
            // INVISIBLE hides the button but keeps its space in the layout, so the title and
            // message do not shift.
            binding.dismissButton.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * This is the two-argument form used for XML inflation; it passes 0, so no default style
     * attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // These full-width, content-height params are set on this view during construction.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Setting default theme values
        setBackgroundColor(ColorResolver.getColor(R.color.maintenance_message_warning_background_color, getContext()))
        // These colors are applied unconditionally and only replaced later when applyDefaultStyle
        // is false, so a view with no attributes keeps the warning palette.
        binding.messageTextView.setTextColor(ColorResolver.getColor(R.color.maintenance_message_text_color, getContext()))
        binding.titleTextView.setTextColor(ColorResolver.getColor(R.color.maintenance_message_text_color, getContext()))

        if (attrs != null) {
            // Despite its name, `theme` holds a TypedArray, and it must be recycled once all
            // values have been read.
            val theme = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.attrsMaintenanceMessage, 0, 0
            )
            // Defaults to true, so the warning colors stay unless the attribute explicitly
            // disables them.
            val useDefaultStyle = theme.getBoolean(
                R.styleable.attrsMaintenanceMessage_applyDefaultStyle,
                true
            )
            // A missing messageText attribute yields null, which the setter ignores.
            messageText = theme.getString(R.styleable.attrsMaintenanceMessage_messageText)
            titleText = theme.getString(R.styleable.attrsMaintenanceMessage_titleText)
            // The assignment goes through the setter, so with the false default the dismiss button
            // becomes INVISIBLE.
            dismissible = theme.getBoolean(R.styleable.attrsMaintenanceMessage_dismissible, false)
            // This runs after the initial color setup and overwrites the background and both text
            // colors, and also tints the icon, which the warning style leaves untinted.
            if (!useDefaultStyle) {
                setBackgroundColor(ColorResolver.getColor(R.color.maintenance_message_default_background_color, getContext()))
                binding.messageTextView.setTextColor(ColorResolver.getColor(R.color.maintenance_message_default_text_color, getContext()))
                binding.titleTextView.setTextColor(ColorResolver.getColor(R.color.maintenance_message_default_text_color, getContext()))
                binding.icon.setColorFilter(ColorResolver.getColor(R.color.maintenance_message_default_text_color, getContext()))
            }

            theme.recycle()
        }
    }

    /**
     * The listener is attached to the dismiss button even while that button is invisible.
     */
    fun setDismissClickListener(listener: OnClickListener) {
        binding.dismissButton.setOnClickListener(listener)
    }
}
