/*
 * Gives the settings screen and the plunge cut options typed views over one root. Every property
 * is delegated to a lazy lookup, so building the binding costs no lookups, and a view that the
 * bound layout lacks fails only when its property is first read. inflate builds the settings
 * layout, while bind wraps any existing root without checking which layout it came from.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.HorizontalSwitchRow
import onekey.shared.ui.MenuIndicatorButton
import onekey.shared.ui.maintenancemessage.MaintenanceMessageView

/**
 * View binding of layout settings, the views that SettingsFragment binds, and of layout plunge_cut_settings, the plunge
 * cut's views that its renderer binds. Each view is looked up in the bound layout when first read.
 */
class SettingsBinding(private val rootView: View) : ViewBinding {
    /**
     * Each call returns a new Lazy in the default synchronized mode. The first read, on any
     * thread, does the findViewById, and later reads return the cached view. The !! makes an
     * absent id throw NullPointerException at that first read, not at construction.
     */
    private fun <T : View> view(id: Int) = lazy { rootView.findViewById<T>(id)!! }

    /**
     * Properties that are never read are never looked up, so a binding made from a root lacking
     * some of these ids still works for the ids it has.
     */
    val btnAccountSettings: Button by view(R.id.btnAccountSettings)
    val btnAdvanced: Button by view(R.id.btnAdvanced)
    val btnBackup: Button by view(R.id.btnBackup)
    val btnConsent: Button by view(R.id.btnConsent)
    val btnCovidSupport: Button by view(R.id.btnCovidSupport)
    val btnDebug: Button by view(R.id.btnDebug)
    val btnDisclaimer: Button by view(R.id.btnDisclaimer)
    val btnFeedback: Button by view(R.id.btnFeedback)
    val btnGettingStarted: Button by view(R.id.btnGettingStarted)
    val btnItemDetails: Button by view(R.id.btnItemDetails)
    val btnLicenseAgreement: Button by view(R.id.btnLicenseAgreement)
    val btnLocation: Button by view(R.id.btnLocation)
    val btnLogout: Button by view(R.id.btnLogout)
    /**
     * The lookup's type comes from the declared property type, so a view of another class under
     * this id fails with ClassCastException when the property is read.
     */
    val btnMenuIndicator: MenuIndicatorButton by view(R.id.btnMenuIndicator)
    val btnPhoneNumber: Button by view(R.id.btnPhoneNumber)
    val btnPrivacyPolicy: Button by view(R.id.btnPrivacyPolicy)
    val btnProducts: Button by view(R.id.btnProducts)
    val btnSupport: Button by view(R.id.btnSupport)
    val btnSwitchFour: Button by view(R.id.btnSwitchFour)
    val btnSwitchSix: Button by view(R.id.btnSwitchSix)
    val btnSwitchThree: Button by view(R.id.btnSwitchThree)
    val btnSwitchTwo: Button by view(R.id.btnSwitchTwo)
    val btnTermsOfUse: Button by view(R.id.btnTermsOfUse)
    val itemSwitchA: HorizontalSwitchRow by view(R.id.itemSwitchA)
    val itemSwitchB: HorizontalSwitchRow by view(R.id.itemSwitchB)
    val itemSwitchC: HorizontalSwitchRow by view(R.id.itemSwitchC)
    val itemSwitchD: HorizontalSwitchRow by view(R.id.itemSwitchD)
    val llAccountInfo: LinearLayout by view(R.id.llAccountInfo)
    val llAdmin: LinearLayout by view(R.id.llAdmin)
    val llDebug: LinearLayout by view(R.id.llDebug)
    val mvMaintenanceBottom: MaintenanceMessageView by view(R.id.mvMaintenanceBottom)
    val mvMaintenanceTop: MaintenanceMessageView by view(R.id.mvMaintenanceTop)
    val mvScheduledMaintenance: MaintenanceMessageView by view(R.id.mvScheduledMaintenance)
    val primaryLabel: TextView by view(R.id.primaryLabel)
    val primaryInput: EditText by view(R.id.primaryInput)
    val primarySeekBar: SeekBar by view(R.id.primarySeekBar)
    val secondaryLabel: TextView by view(R.id.secondaryLabel)
    val secondaryInput: EditText by view(R.id.secondaryInput)
    val secondarySeekBar: SeekBar by view(R.id.secondarySeekBar)
    val optionSwitch: SwitchCompat by view(R.id.optionSwitch)
    /**
     * The plunge cut views from here down are read the same lazy way, so binding a plunge cut root
     * and reading only these never touches the settings buttons above.
     */
    val plungeCutMoreOptionsContainer: LinearLayout by view(R.id.plungeCutMoreOptionsContainer)
    val moreOptionsArrow: ImageView by view(R.id.moreOptionsArrow)
    val limitLabel: TextView by view(R.id.limitLabel)
    val limitValueLabel: TextView by view(R.id.limitValueLabel)
    val limitSeekBar: SeekBar by view(R.id.limitSeekBar)
    val rangeInput: EditText by view(R.id.rangeInput)
    val rangeMinLabel: TextView by view(R.id.rangeMinLabel)
    val rangeMaxLabel: TextView by view(R.id.rangeMaxLabel)
    val rangeSeekBar: SeekBar by view(R.id.rangeSeekBar)
    val autoRangeSwitch: SwitchCompat by view(R.id.autoRangeSwitch)
    val presetButtonOne: Button by view(R.id.presetButtonOne)
    val presetButtonTwo: Button by view(R.id.presetButtonTwo)
    val presetButtonThree: Button by view(R.id.presetButtonThree)
    val presetButtonFour: Button by view(R.id.presetButtonFour)
    val presetButtonFive: Button by view(R.id.presetButtonFive)

    /**
     * Returns the root exactly as given; after inflate with attachToParent true, this is parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With attachToParent true, the root passed on is parent, so every lazy lookup later
         * searches parent's tree.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding =
            SettingsBinding(inflater.inflate(R.layout.settings, parent, attachToParent))

        /**
         * Unlike the other bindings' bind methods, this one performs no lookup, so an absent view
         * shows up only when its property is read.
         */
        fun bind(root: View) = SettingsBinding(root)
    }
}
