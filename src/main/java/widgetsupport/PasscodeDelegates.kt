package widgetsupport

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.ralvalia.mymilwaukee.R
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import passcode.PasscodeDirection

/** Whether the passcode is on: the card's switch shows it, and the passcode can be chosen only while it is. */
class ToggledDelegate(private val card: View) : ReadWriteProperty<Any?, Boolean> {
    private var toggled = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = toggled

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        toggled = value
        card.findViewById<CompoundButton>(R.id.swtToggle)!!.takeIf { it.isChecked != value }?.isChecked = value
        card.findViewById<View>(R.id.clSelectPasscode)!!.isEnabled = value
    }
}

/** The passcode that the card shows, one arrow a step. */
class SettingsPasscodeDelegate(initial: List<PasscodeDirection>, private val card: View) :
    ReadWriteProperty<Any?, List<PasscodeDirection>> {
    private var passcode = initial

    init {
        show()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<PasscodeDirection> = passcode

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<PasscodeDirection>) {
        passcode = value
        show()
    }

    private fun show() {
        card.findViewById<TextView>(R.id.tvPasscode)!!.text = passcode.joinToString(" ") { it.arrow }
    }
}
