package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.HorizontalSwitchRow
import onekey.shared.ui.MenuIndicatorButton
import onekey.shared.ui.maintenancemessage.MaintenanceMessageView

/** View binding of layout settings, the views that SettingsFragment binds. */
class SettingsBinding(
    private val rootView: View,
    val btnAccountSettings: Button,
    val btnAdvanced: Button,
    val btnBackup: Button,
    val btnConsent: Button,
    val btnCovidSupport: Button,
    val btnDebug: Button,
    val btnDisclaimer: Button,
    val btnFeedback: Button,
    val btnGettingStarted: Button,
    val btnItemDetails: Button,
    val btnLicenseAgreement: Button,
    val btnLocation: Button,
    val btnLogout: Button,
    val btnMenuIndicator: MenuIndicatorButton,
    val btnPhoneNumber: Button,
    val btnPrivacyPolicy: Button,
    val btnProducts: Button,
    val btnSupport: Button,
    val btnSwitchFour: Button,
    val btnSwitchSix: Button,
    val btnSwitchThree: Button,
    val btnSwitchTwo: Button,
    val btnTermsOfUse: Button,
    val itemSwitchA: HorizontalSwitchRow,
    val itemSwitchB: HorizontalSwitchRow,
    val itemSwitchC: HorizontalSwitchRow,
    val itemSwitchD: HorizontalSwitchRow,
    val llAccountInfo: LinearLayout,
    val llAdmin: LinearLayout,
    val llDebug: LinearLayout,
    val mvMaintenanceBottom: MaintenanceMessageView,
    val mvMaintenanceTop: MaintenanceMessageView,
    val mvScheduledMaintenance: MaintenanceMessageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsBinding {
            val root = inflater.inflate(R.layout.settings, parent, attachToParent)
            return SettingsBinding(
                root,
                root.findViewById<Button>(R.id.btnAccountSettings)!!,
                root.findViewById<Button>(R.id.btnAdvanced)!!,
                root.findViewById<Button>(R.id.btnBackup)!!,
                root.findViewById<Button>(R.id.btnConsent)!!,
                root.findViewById<Button>(R.id.btnCovidSupport)!!,
                root.findViewById<Button>(R.id.btnDebug)!!,
                root.findViewById<Button>(R.id.btnDisclaimer)!!,
                root.findViewById<Button>(R.id.btnFeedback)!!,
                root.findViewById<Button>(R.id.btnGettingStarted)!!,
                root.findViewById<Button>(R.id.btnItemDetails)!!,
                root.findViewById<Button>(R.id.btnLicenseAgreement)!!,
                root.findViewById<Button>(R.id.btnLocation)!!,
                root.findViewById<Button>(R.id.btnLogout)!!,
                root.findViewById<MenuIndicatorButton>(R.id.btnMenuIndicator)!!,
                root.findViewById<Button>(R.id.btnPhoneNumber)!!,
                root.findViewById<Button>(R.id.btnPrivacyPolicy)!!,
                root.findViewById<Button>(R.id.btnProducts)!!,
                root.findViewById<Button>(R.id.btnSupport)!!,
                root.findViewById<Button>(R.id.btnSwitchFour)!!,
                root.findViewById<Button>(R.id.btnSwitchSix)!!,
                root.findViewById<Button>(R.id.btnSwitchThree)!!,
                root.findViewById<Button>(R.id.btnSwitchTwo)!!,
                root.findViewById<Button>(R.id.btnTermsOfUse)!!,
                root.findViewById<HorizontalSwitchRow>(R.id.itemSwitchA)!!,
                root.findViewById<HorizontalSwitchRow>(R.id.itemSwitchB)!!,
                root.findViewById<HorizontalSwitchRow>(R.id.itemSwitchC)!!,
                root.findViewById<HorizontalSwitchRow>(R.id.itemSwitchD)!!,
                root.findViewById<LinearLayout>(R.id.llAccountInfo)!!,
                root.findViewById<LinearLayout>(R.id.llAdmin)!!,
                root.findViewById<LinearLayout>(R.id.llDebug)!!,
                root.findViewById<MaintenanceMessageView>(R.id.mvMaintenanceBottom)!!,
                root.findViewById<MaintenanceMessageView>(R.id.mvMaintenanceTop)!!,
                root.findViewById<MaintenanceMessageView>(R.id.mvScheduledMaintenance)!!,
            )
        }
    }
}
