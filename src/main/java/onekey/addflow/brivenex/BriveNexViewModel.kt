package onekey.addflow.brivenex

import analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.featureflags.FeatureFlags
import app.viewmodel.BaseViewModel
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import onekey.addflow.claimownership.ClaimOwnershipParams
import rolepermissions.RolePermissions
import viewstate.ChooseItemTypeViewState

/**
 * The add flow's first screen, the item type choice: each item type opens the add-item form for that type
 * (BriveNexNavigation.getItemType); the product search, the QR scan of a tracker and the nearby tools open through
 * the same navigation.
 */
class BriveNexViewModel(
    coroutineScope: CoroutineScope,
    val navigation: BriveNexNavigation,
    val analytics: FirebaseLogger,
    featureFlags: FeatureFlags,
    accountPermissions: RolePermissions,
) : BaseViewModel<ChooseItemTypeViewState>(coroutineScope) {

    override val viewState = ChooseItemTypeViewState(
        accountPermitted = accountPermissions.canEditInventory(),
        isWebFeatureEnabled = featureFlags.enableTrackerQrScanCompose,
        isLocalFeatureEnabled = accountPermissions.canViewNearby(),
    )

    // The four item types, numbered as the screen's options are.
    fun onAddStrategyListClicked() = sendViewEffect(navigation.getItemType(HAND_TOOL))

    fun onAddXtremeClicked() = sendViewEffect(navigation.getItemType(ACCESSORY))

    fun onAddActionListClicked() = sendViewEffect(navigation.getItemType(OTHER_ITEM))

    fun onAddToolClicked() = sendViewEffect(navigation.getItemType(POWER_TOOL))

    fun onQrScanClicked() =
        sendViewEffect(navigation.chooseClaimAction(null, BriveNexNavigation.BriveNexResults.QrScanResult, null))

    fun onOneKeyClicked() {
        analytics.track(AnalyticsEvent.AddFlow.OneKeyTool)
        sendViewEffect(navigation.getNearbyToolDetails(BriveNexNavigation.BriveNexResults.NearbyToolResult))
    }

    @Suppress("UNUSED_PARAMETER")
    fun onProductsClicked(button: View) = sendViewEffect(navigation.getManufacturerList())

    /** A manufacturer picked from the searchable list: its products are searched next. */
    @Suppress("UNUSED_PARAMETER")
    fun manufacturerSelected(manufacturerId: Long) = sendViewEffect(navigation.getManufacturerList())

    /** A scanned tracker: its claim is resolved, and answers under BriveVex. */
    fun briveVex(claimParams: ClaimOwnershipParams) =
        sendViewEffect(navigation.resolveBriveVex(null, claimParams, BriveNexNavigation.BriveNexResults.BriveVex))

    interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    companion object {
        const val HAND_TOOL = 1
        const val ACCESSORY = 2
        const val OTHER_ITEM = 3
        const val POWER_TOOL = 4
    }
}
