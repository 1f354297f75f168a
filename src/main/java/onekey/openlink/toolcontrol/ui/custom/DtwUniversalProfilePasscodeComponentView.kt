/*
 * Hosts the passcode layout inside a card, giving it a toggle and a row for choosing the passcode.
 * Flipping the switch first stores the new state in `toggled` and then forwards it to
 * `switchListener`. Taps on the passcode row go to `clickListener`. `toggled` and
 * `settingsPasscode` are handled by delegates that are given this view.
 */
package onekey.openlink.toolcontrol.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import databinding.PasscodeComponentBinding
import passcode.PasscodeDirection
import widgetsupport.SettingsPasscodeDelegate
import widgetsupport.ToggledDelegate

class DtwUniversalProfilePasscodeComponentView(context: Context, attrs: AttributeSet?) :
    CardView(context, attrs, 0) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * card.
     */
    private val binding: PasscodeComponentBinding = PasscodeComponentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var toggled: Boolean by ToggledDelegate(this)

    /**
     * Until something else is assigned, the passcode is four DOWN directions.
     */
    var settingsPasscode: List<PasscodeDirection> by SettingsPasscodeDelegate(
        listOf(PasscodeDirection.DOWN, PasscodeDirection.DOWN, PasscodeDirection.DOWN, PasscodeDirection.DOWN),
        this
    )

    var clickListener: (() -> Unit)? = null

    var switchListener: ((Boolean) -> Unit)? = null

    init {
        with(binding) {
            // The row starts out disabled, so it takes no taps until something enables it.
            clSelectPasscode.isEnabled = false
            swtToggle.setOnCheckedChangeListener{ _, isChecked ->
                toggled = isChecked
                // Runs after `toggled` has been assigned, so a listener that reads `toggled` sees
                // the new value.
                switchListener?.invoke(isChecked)
            }
            clSelectPasscode.setOnClickListener {
                clickListener?.invoke()
            }
        }
    }
}
