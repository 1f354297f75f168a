package onekey.addflow.brivenex

import analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.addflow.routing.ManufacturerSelectedCoroutine
import app.core.AppVersion
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import app.viewmodel.BaseViewModel
import firebase.FirebaseLogger
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.ViewEffect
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
    val firebase: FirebaseLogger,
    featureToggleWeb: FeatureFlagSource,
    featureToggleLocal: FeatureFlags,
    accountPermissions: RolePermissions,
    val appVersion: AppVersion,
    val resourceProvider: ResourceProvider,
) : BaseViewModel<ChooseItemTypeViewState>(coroutineScope) {

    /** The analytics, under the name that the screen reads. */
    val analytics: FirebaseLogger get() = firebase

    // The backend's ("web") and the local flags, read as the claim flow's navigator (ClaimFlowNavigatorImpl) reads them:
    // a tracker needs the linked account; the local override wins over the backend's sync switch.
    override val viewState = ChooseItemTypeViewState(
        accountPermitted = accountPermissions.canEditInventory(),
        isWebFeatureEnabled = featureToggleWeb.isAccountLinked,
        isLocalFeatureEnabled = featureToggleLocal.toolIdOverride ?: featureToggleWeb.isSyncEnabled,
    )

    // The four item types, numbered as the screen's options are (guesses: no file gives their ids).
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

    fun navigate(effect: ViewEffect) = sendViewEffect(effect)

    /** A manufacturer picked from the searchable list is logged and opens the add-item form with it. */
    suspend fun manufacturerSelected(manufacturerId: Long) = ManufacturerSelectedCoroutine(this, manufacturerId)(this)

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
