/*
 * Button row with a label, a background button image and an icon image, each shown or hidden by
 * its own property. init inflates the layout, checks that all three children exist and builds
 * binding. Only then does it apply the styled attributes, because every setter writes straight to
 * a bound view.
 */
package onekey.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bindings.LegacyToolManagementButtonBinding
import viewext.setVisible
import viewfinder.ViewFinder
import views.StyleableAttributes

public class LegacyIxdaVexButton(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {
  public lateinit var binding: LegacyToolManagementButtonBinding

  /**
   * Null clears the label text.
   */
  public var ixdaVexLabel: String? = null
    set(value) {
      field = value
      binding.tvIxdaVex.text = ixdaVexLabel
    }

  /**
   * All three visibility flags default to false when the attribute is missing, so a view declared
   * without them shows none of the parts. The label text and icon are still applied to the hidden
   * views.
   */
  public var ixdaVexLabelVisible: Boolean = false
    set(value) {
      field = value
      binding.tvIxdaVex.setVisible(ixdaVexLabelVisible)
    }

  public var ixdaVexButtonVisible: Boolean = false
    set(value) {
      field = value
      binding.ivIxdaVexButton.setVisible(ixdaVexButtonVisible)
    }

  public var ixdaVexButtonIconImage: Drawable? = null
    set(value) {
      field = value
      binding.ivIxdaVexButtonIcon.setImageDrawable(ixdaVexButtonIconImage)
    }

  public var ixdaVexButtonIconVisible: Boolean = false
    set(value) {
      field = value
      binding.ivIxdaVexButtonIcon.setVisible(ixdaVexButtonIconVisible)
    }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.legacy_tool_management_button, this, false)
    addView(view)
    val buttonView = ViewFinder.findChild(view, R.id.ivIxdaVexButton) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivIxdaVexButton))
    val iconView = ViewFinder.findChild(view, R.id.ivIxdaVexButtonIcon) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivIxdaVexButtonIcon))
    val layout = view as LinearLayout
    val labelView = ViewFinder.findChild(view, R.id.tvIxdaVex) as TextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvIxdaVex))
    binding = LegacyToolManagementButtonBinding(layout, buttonView, iconView, labelView)

    // Indices are positions in StyleableAttributes.LegacyIxdaVexButton. Each setter touches
    // only its own view, so the assignment order does not matter.
    context.theme.obtainStyledAttributes(
      attrs, StyleableAttributes.LegacyIxdaVexButton, 0, 0
    ).apply {
      ixdaVexLabel = getString(3)
      ixdaVexLabelVisible =
        getBoolean(4, false)
      ixdaVexButtonVisible =
        getBoolean(2, false)
      ixdaVexButtonIconImage =
        getDrawable(0)
      ixdaVexButtonIconVisible =
        getBoolean(1, false)
      recycle()
    }
  }
}
