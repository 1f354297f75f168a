/*
 * Horizontal row with a label, a value and an optional right arrow, built from an inflated layout
 * plus styled attributes. init checks each required child, builds binding, then applies the
 * attributes through the property setters. Those setters write straight into binding and so must
 * not run before it is assigned. The height comes from a layout-dimension attribute and is only
 * applied when positive.
 */
package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.HorizontalArrowButtonBinding
import viewext.setVisible
import viewfinder.ViewFinder
import views.StyleableAttributes

public class HorizontalArrowButton @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
  /**
   * Assigned once in init. The root LinearLayout is passed both as root and as container, so
   * setButtonHeight resizes the inflated root.
   */
  internal lateinit var binding: HorizontalArrowButtonBinding

  public var buttonLabel: String? = null
    set(value) {
      field = value
      binding.buttonLabelTextView.text = field
    }

  public var buttonValue: String? = null
    set(value) {
      field = value
      binding.buttonValueTextView.text = field
    }

  private var rightArrowVisible: Boolean = false
    set(value) {
      field = value
      binding.ivRightArrow.setVisible(rightArrowVisible)
    }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.horizontal_arrow_button, this, false)
    addView(view)
    val layout = view as LinearLayout
    val ivRightArrow = ViewFinder.findChild(view, R.id.ivRightArrow) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRightArrow))
    // These views must be present even though the binding does not keep them
    if ((ViewFinder.findChild(view, R.id.llContainer) as LinearLayout?) == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llContainer))
    }
    if ((ViewFinder.findChild(view, R.id.tvSeparator) as TextView?) == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvSeparator))
    }
    val labelView = ViewFinder.findChild(view, R.id.tvLabel) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLabel))
    val valueView = ViewFinder.findChild(view, R.id.tvValue) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvValue))
    binding = HorizontalArrowButtonBinding(layout, layout, ivRightArrow, labelView, valueView)

    val typedArray = context.theme.obtainStyledAttributes(
      attrs, StyleableAttributes.HorizontalArrowButton, 0, 0
    )
    buttonLabel = typedArray.getString(4)
    buttonValue = typedArray.getString(5)
    rightArrowVisible = typedArray.getBoolean(
      3, false
    )

    // getLayoutDimension returns the 0 default when the attribute is absent, and negative
    // constants for match_parent and wrap_content; setButtonHeight ignores all of these. E.g. a
    // resolved 144 px is applied, while -2 is not.
    setButtonHeight(typedArray.getLayoutDimension(2, 0) as Int?)
    typedArray.recycle()
  }

  private fun setButtonHeight(height: Int?) {
    // Inside let, h is a non-null Int, so this resolves to the public Int overload rather than
    // recursing.
    height?.let { h -> setButtonHeight(h) }
  }

  public fun setButtonHeight(height: Int) {
    // Only replaces the height on the existing layoutParams; zero or negative leaves the inflated
    // height untouched.
    if (height > 0) {
      binding.container.layoutParams = binding.container.layoutParams.apply {
        this.height = height
      }
    }
  }
}
