/*
 * Row with an icon, a label and a switch, whose state goes through property setters into binding.
 * A single checked-change listener forwards each change to checkedChangeListener and keeps the
 * switch disabled during the callback. The listener is installed before the styled attributes are
 * applied, so the checked attribute can already trigger it during construction.
 */
package onekey.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import bindings.LegacyHorizontalLockUnlockSwitchBinding
import viewfinder.ViewFinder
import views.StyleableAttributes

public class LegacyHorizontalLockUnlockSwitch(
  context: Context,
  attrs: AttributeSet
) : LinearLayout(context, attrs) {
  public lateinit var binding: LegacyHorizontalLockUnlockSwitchBinding

  public var lockAndUnlockIconImage: Drawable? = null
    set(value) {
      field = value
      binding.lockAndUnlockIconView.setImageDrawable(lockAndUnlockIconImage)
    }

  public var lockAndUnlockSwitchLabel: String? = null
    set(value) {
      field = value
      binding.lockAndUnlockSwitchLabelTextView.text = lockAndUnlockSwitchLabel
    }

  public var switchLockAndUnlockChecked: Boolean = false
    set(value) {
      field = value
      binding.switchLockAndUnlockView.isChecked = switchLockAndUnlockChecked
    }

  public var switchLockAndUnlockEnabled: Boolean = false
    set(value) {
      field = value
      binding.switchLockAndUnlockView.isEnabled = switchLockAndUnlockEnabled
    }

  /**
   * Called with the new checked state. Changes applied in init run before any caller can assign
   * it, so those reach no callback.
   */
  public var checkedChangeListener: ((Boolean) -> Unit)? = null
  private var checkedPending = false

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.legacy_horizontal_lock_unlock_switch, this, false)
    addView(view)
    val iconView = ViewFinder.findChild(view, R.id.lockAndUnlockIconView) as ImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lockAndUnlockIconView))
    val layout = view as LinearLayout
    val switchView = ViewFinder.findChild(view, R.id.switchLockAndUnlockView) as SwitchCompat?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.switchLockAndUnlockView))
    val labelView = ViewFinder.findChild(view, R.id.lockAndUnlockSwitchLabelTextView) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lockAndUnlockSwitchLabelTextView))
    binding = LegacyHorizontalLockUnlockSwitchBinding(layout, iconView, switchView, labelView)

    // CompoundButton.setChecked calls this listener synchronously when the state changes, and not
    // again for a change made while it runs, so a tap or switchLockAndUnlockChecked reaches the
    // callback once, with the new value.
    binding.switchLockAndUnlockView.setOnCheckedChangeListener { _, isChecked ->
      if (!checkedPending) {
        binding.switchLockAndUnlockView.isEnabled = false
        checkedChangeListener?.invoke(isChecked)
        // Re-enabled unconditionally, so after a change the switch is enabled even if
        // switchLockAndUnlockEnabled was false.
        binding.switchLockAndUnlockView.isEnabled = true
      } else {
        // Only with checkedPending set, which only this branch sets: the change is undone without
        // a callback.
        checkedPending = true
        binding.switchLockAndUnlockView.isChecked = isChecked.not()
        checkedPending = false
        binding.switchLockAndUnlockView.isEnabled = true
      }
    }

    context.theme.obtainStyledAttributes(
      attrs,
      StyleableAttributes.HorizontalLockUnlockSwitch,
      0,
      0
    ).apply {
      lockAndUnlockIconImage = getDrawable(0)
      lockAndUnlockSwitchLabel = getString(1)
      // Checked is applied before enabled. A true checked attribute fires the listener, which
      // leaves the switch enabled, and the next assignment then sets the declared enabled value.
      // E.g. checked true with enabled false ends up disabled.
      switchLockAndUnlockChecked =
        getBoolean(2, false)
      switchLockAndUnlockEnabled =
        getBoolean(3, false)
      recycle()
    }
  }

  public companion object {
    @JvmField
    public val DEFAULT_STATE: Int = 0
  }
}
