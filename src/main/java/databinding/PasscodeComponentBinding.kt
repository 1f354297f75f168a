package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout passcode_component, as the build tools would generate it. */
class PasscodeComponentBinding private constructor(
    private val rootView: View,
    val swtToggle: SwitchCompat,
    val clSelectPasscode: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** The layout's root is a merge: its views go into [parent] (the card), so [attachToParent] is always true. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): PasscodeComponentBinding {
            inflater.inflate(R.layout.passcode_component, parent, attachToParent)
            return PasscodeComponentBinding(parent, parent.findViewById(R.id.swtToggle)!!, parent.findViewById(R.id.clSelectPasscode)!!)
        }
    }
}
