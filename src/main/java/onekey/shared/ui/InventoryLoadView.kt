/*
 * Card with a progress indicator and a label that reports inventory loading. init inflates the
 * layout, checks the required children and builds binding. It then applies the label and
 * progress-visibility attributes through setters that write into binding.
 */
package onekey.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.InventoryLoadViewBinding
import viewext.setVisible
import viewfinder.ViewFinder
import views.StyleableAttributes

public class InventoryLoadView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
  internal lateinit var binding: InventoryLoadViewBinding
  /**
   * Only toggles the visibility of pbIndicator.
   */
  public var inventoryLoadProgressVisible: Boolean = false
    set(value) {
      field = value
      binding.pbIndicator.setVisible(inventoryLoadProgressVisible)
    }

  public var inventoryLoadLabel: String? = null
    set(value) {
      field = value
      binding.inventoryLoadLabel.text = inventoryLoadLabel
    }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.inventory_load_view, this, false)
    addView(view)
    // The card must be present even though the binding does not keep it
    if ((ViewFinder.findChild(view, R.id.cvInventoryLoad) as CardView?) == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cvInventoryLoad))
    }
    val pbIndicator = ViewFinder.findChild(view, R.id.pbIndicator) as ProgressBar?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pbIndicator))
    val labelView = ViewFinder.findChild(view, R.id.inventoryLoadLabel) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inventoryLoadLabel))
    binding = InventoryLoadViewBinding(view as ConstraintLayout, pbIndicator, labelView)

    // attrs is non-null here, so this block always runs. Progress visibility defaults to true when
    // not declared, unlike the property's false default, and recycle runs even if reading throws.
    attrs.let {
      context.theme.obtainStyledAttributes(
        attrs,
        StyleableAttributes.InventoryLoadView,
        0,
        0
      ).apply {
        try {
          inventoryLoadLabel = getString(0)
          inventoryLoadProgressVisible =
            getBoolean(2, true)
        } finally {
          recycle()
        }
      }
    }
  }
}
