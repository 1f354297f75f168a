/*
 * Builds a row that inflates its own layout, checks that the arrow, icon, subtitle and title views
 * exist, and wraps the arrow, icon and title in a binding. Three properties write straight through
 * to those views: the icon drawable, the title text and the arrow visibility. The constructor
 * reads the same three values from XML attributes and assigns them through the properties, so
 * binding must already be set at that point; assigning any of them before binding is set would
 * throw.
 */
package onekey.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import bindings.ViewLookup

import br.LegacyIxdaVexSecureToolButtonBinding

import observers.StatusBinder

class LegacyIxdaVexSecureToolButton : LinearLayout {
    /**
     * Set once in the constructor, before the attribute values are assigned; every property setter
     * reads it.
     */
    lateinit var binding: LegacyIxdaVexSecureToolButtonBinding

    var secureToolIconImage: Drawable? = null
        get() = field
        set(value) {
            field = value
            binding.ivSecureToolButtonIcon.setImageDrawable(field)
        }
    var secureToolTitleLabel: String? = null
        get() = field
        set(value) {
            field = value
            binding.tvSecureToolButtonTitle.text=field
        }
    var secureToolArrowIconVisible: Boolean = false
        get() = field
        set(value) {
            field = value
            StatusBinder.setVisible(binding.ivSecureToolButtonArrow,field)
        }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflated with this as parent but not attached, then added by hand, so the layout's root
        // gets layout params suited to this LinearLayout.
        val rootView = LayoutInflater.from(context).inflate(R.layout.legacy_tool_management_secure_tool_button, this,false)
        addView(rootView)
        // Each lookup fails fast with a NullPointerException naming the missing resource, instead
        // of leaving a binding with an absent view.
        val ivSecureToolButtonArrow = ViewLookup.findChildViewById(rootView, R.id.ivSecureToolButtonArrow) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivSecureToolButtonArrow)}")
        val ivSecureToolButtonIcon = ViewLookup.findChildViewById(rootView, R.id.ivSecureToolButtonIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivSecureToolButtonIcon)}")
        // Required by the layout, though not kept in the binding
        ViewLookup.findChildViewById(rootView, R.id.tvSecureToolButtonSubtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvSecureToolButtonSubtitle)}")
        val rootLayout = rootView as LinearLayout
        val tvSecureToolButtonTitle = ViewLookup.findChildViewById(rootView, R.id.tvSecureToolButtonTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvSecureToolButtonTitle)}")
        binding = LegacyIxdaVexSecureToolButtonBinding(
            rootLayout,
            ivSecureToolButtonArrow,
            ivSecureToolButtonIcon,
            tvSecureToolButtonTitle
        )

        // Absent attributes fall back to a null drawable, a null title and false for the arrow,
        // each applied through the setters above.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LegacyIxdaVexSecureToolButton, 0, 0)
        secureToolIconImage = a.getDrawable(R.styleable.LegacyIxdaVexSecureToolButton_secureToolIconImage)
        secureToolTitleLabel = a.getString(R.styleable.LegacyIxdaVexSecureToolButton_secureToolTitleLabel)
        secureToolArrowIconVisible = a.getBoolean(R.styleable.LegacyIxdaVexSecureToolButton_secureToolArrowIconVisible,false)
        // The array must not be read after recycle, so all three values are taken first.
        a.recycle()
    }
}
