/*
 * Inflates drill_setup and binds its five settings (high speed, low speed, clutch torque range,
 * kickback and trigger ramp-up) through SetupSettingBinding, along with two ExpansionPanel helpers
 * and a work light view. Because the constructor is private, everything is bound inside inflate.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.ui.view.ExpansionPanel
import onekey.openlink.lorvovel.ui.custom.WorklightComponentView

/** The view binding of layout drill_setup (the drills' setup screens), as the build tools would generate it. */
class DrillSetupBinding private constructor(
    private val rootView: View,
    val highSpeed: SetupSettingBinding,
    val lowSpeed: SetupSettingBinding,
    val clutchTorqueRange: SetupSettingBinding,
    val clutchTorqueRangeHelper: ExpansionPanel,
    val kickback: SetupSettingBinding,
    val kickbackHelper: ExpansionPanel,
    val triggerRampUp: SetupSettingBinding,
    val workLight: WorklightComponentView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DrillSetupBinding {
            // Inflates with attachToRoot false, so root is always the layout's own root. Adding it
            // to parent afterwards keeps getRoot from returning the parent. A null parent leaves
            // the view unattached.
            val root = inflater.inflate(R.layout.drill_setup, parent, false)
            if (attachToParent) parent?.addView(root)
            return DrillSetupBinding(
                root, SetupSettingBinding.bind(root, R.id.highSpeed), SetupSettingBinding.bind(root, R.id.lowSpeed),
                SetupSettingBinding.bind(root, R.id.clutchTorqueRange), root.findViewById(R.id.clutchTorqueRangeHelper)!!,
                SetupSettingBinding.bind(root, R.id.kickback), root.findViewById(R.id.kickbackHelper)!!,
                SetupSettingBinding.bind(root, R.id.triggerRampUp), root.findViewById(R.id.workLight)!!,
            )
        }
    }
}
