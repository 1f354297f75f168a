/*
 * Binds drive_control's four settings through SetupSettingBinding as the object is constructed, in
 * declaration order, so all their ids are resolved before inflate returns.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** View binding of layout drive_control, a high-torque tool's custom drive control. */
class DriveControlBinding(private val rootView: View) : ViewBinding {
    val maxSpeed = SetupSettingBinding.bind(rootView, R.id.maxSpeed)
    val boltRemoval = SetupSettingBinding.bind(rootView, R.id.boltRemoval)
    val customTorque = SetupSettingBinding.bind(rootView, R.id.customTorque)
    val triggerRampUp = SetupSettingBinding.bind(rootView, R.id.triggerRampUp)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates detached and then adds the view to parent, so rootView is the layout's root
         * whatever attachToParent says.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DriveControlBinding(inflater.inflate(R.layout.drive_control, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
