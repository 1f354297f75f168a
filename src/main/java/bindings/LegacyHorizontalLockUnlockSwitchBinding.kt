/*
 * Holds the lock and unlock row's icon, switch and label views together with their LinearLayout
 * root, which getRoot returns; the views come ready from whoever constructs it.
 */
package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding

/** View binding of layout legacy_horizontal_lock_unlock_switch. */
class LegacyHorizontalLockUnlockSwitchBinding(
    private val rootView: LinearLayout,
    val lockAndUnlockIconView: ImageView,
    val switchLockAndUnlockView: SwitchCompat,
    val lockAndUnlockSwitchLabelTextView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
