/*
 * Shows a themed scrolling dialog that the close icon or the close button dismisses. createBinding
 * inflates the layout and adds it to the parent only when asked. It then checks that each required
 * child exists before building the binding, and throws if one is absent. addViewListeners runs on
 * that binding and connects the two dismiss clicks.
 */
package app.dialog

import databinding.ScrollDialogBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import screen.BaseScreen
import bindings.ViewLookup

class ScrollDialogFragment : BaseScreen<ScrollDialogBinding>() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each instance applies the ScrollDialogTheme here, with style value 0, during onCreate
        // after the superclass has run.
        setStyle(DEFAULT_STYLE, R.style.ScrollDialogTheme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ScrollDialogBinding {
        // The layout is inflated without attaching, so the add below happens only when
        // attachToParent is true. In that case parent must be non-null, or the !! throws.
        val view = inflater.inflate(R.layout.scroll_dialog, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Required children are checked in order; the first one missing is reported by its resource name.
        var missingId = R.id.scroll_dialog_close_icon
        val imageView = ViewLookup.findChildViewById<AppCompatImageView>(view, R.id.scroll_dialog_close_icon)
        if (imageView != null) {
            missingId = R.id.scroll_dialog_close_button
            val button = ViewLookup.findChildViewById<AppCompatButton>(view, R.id.scroll_dialog_close_button)
            if (button != null) {
                missingId = R.id.scroll_dialog_image
                if (ViewLookup.findChildViewById<ImageView>(view, R.id.scroll_dialog_image) != null) {
                    missingId = R.id.scroll_dialog_text_1
                    if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_text_1) != null) {
                        missingId = R.id.scroll_dialog_text_2
                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_text_2) != null) {
                            missingId = R.id.scroll_dialog_text_3
                            if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_text_3) != null) {
                                missingId = R.id.scroll_dialog_text_4
                                if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_text_4) != null) {
                                    missingId = R.id.scroll_dialog_title
                                    if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_title) != null) {
                                        missingId = R.id.scroll_dialog_text_5
                                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.scroll_dialog_text_5) != null) {
                                            missingId = R.id.scroll_dialog_text_6
                                            if (ViewLookup.findChildViewById<TextView>(view, R.id.scroll_dialog_text_6) != null) {
                                                // Only the root, the close icon and the close button
                                                // go into the binding; the other children are only
                                                // checked for presence. The root must be a
                                                // ScrollView, or the cast throws.
                                                return ScrollDialogBinding(view as ScrollView, imageView, button)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any check fails. For example, if scroll_dialog_text_3 is absent,
        // the chain stops after text_2 and missingId still holds text_3, so the message names that
        // resource in package:type/entry form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingInitialized() {

    }

    /**
     * The close icon and the close button both dismiss; the extension receiver gives direct access
     * to the binding's fields.
     */
    override fun ScrollDialogBinding.addViewListeners() {
        imageView.setOnClickListener { dismiss() }
        button.setOnClickListener { dismiss() }
    }
}
