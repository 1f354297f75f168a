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

/**
 * Dialog screen whose close icon and button both only dismiss it.
 */
class ScrollDialogFragment : BaseScreen<ScrollDialogBinding>() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before createBinding builds the view.
        setStyle(DEFAULT_STYLE, R.style.ScrollDialogTheme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ScrollDialogBinding {
        // Inflated detached so attachToParent alone decides attachment; parent must be non-null
        // when it is true, or !! throws.
        val view = inflater.inflate(2131558566, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Required children are checked in order; the first one missing is reported by its resource name.
        var missingId = 2131362043
        val imageView = ViewLookup.findChildViewById<AppCompatImageView>(view, 2131362043)
        if (imageView != null) {
            missingId = 2131362097
            val button = ViewLookup.findChildViewById<AppCompatButton>(view, 2131362097)
            if (button != null) {
                missingId = 2131362817
                // These children are only checked for presence; the binding keeps just the root,
                // image view and button.
                if (ViewLookup.findChildViewById<ImageView>(view, 2131362817) != null) {
                    missingId = 2131363707
                    if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131363707) != null) {
                        missingId = 2131363708
                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131363708) != null) {
                            missingId = 2131363709
                            if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131363709) != null) {
                                missingId = 2131363941
                                if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131363941) != null) {
                                    missingId = 2131364063
                                    if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131364063) != null) {
                                        missingId = 2131364097
                                        if (ViewLookup.findChildViewById<AppCompatTextView>(view, 2131364097) != null) {
                                            missingId = 2131364123
                                            if (ViewLookup.findChildViewById<TextView>(view, 2131364123) != null) {
                                                // The root must be a ScrollView, or this cast throws
                                                // ClassCastException.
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
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingInitialized() {

    }

    override fun ScrollDialogBinding.addViewListeners() {
        // Neither control passes a result back; both just close the dialog.
        imageView.setOnClickListener { dismiss() }
        button.setOnClickListener { dismiss() }
    }
}
