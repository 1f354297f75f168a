/*
 * Holds the purchase information screen's state and effects. It turns the current PurchaseInfo
 * into display strings, emits dialog and navigation effects, and starts uploads for newly picked
 * images. updateState() refills the placeholder initial state at construction, on start and on
 * stop. The tap handlers read purchaseInfo, state, the navigator and the guard directly from this
 * object.
 */
package com.fendetia.feature.item.detail.purchaseinformation

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.fendetia.feature.item.detail.R
import app.core.ImageFileHelper
import app.core.UrlPatterns
import dates.DateProvider
import alertdialog.DialogButton
import alertdialog.DialogState
import app.featureflags.FeatureFlagSource
import app.featureflags.FeatureFlags
import images.ImageRepo
import kotlinx.coroutines.launch
import mvi.MviViewModel
import onekey.data.PurchaseInfo
import permissions.PermissionGuard
import permissions.PermissionGuardFactory
import app.purchase.details.ItemizationUrlReset
import app.purchase.details.ItemizationUrlUpload
import app.purchase.details.OrderInfoImageReset
import app.purchase.details.OrderInfoImageUpload
import app.purchase.details.PurchaseInfoNavigator
import app.purchase.details.PurchaseInformationState
import app.results.Results
import rolepermissions.RolePermissions
import settings.AppSettingsStore

/**
 * The last initial state argument uses the override when it is non-null and the offline mode flag
 * otherwise, the same rule updateState() applies.
 */
class PurchaseInformationViewModel(
    appSettingsStore: AppSettingsStore,
    permissionGuardFactory: PermissionGuardFactory,
    val accountStatus: RolePermissions,
    val resourceProvider: ResourceProvider,
    val dateProvider: DateProvider,
    val imageRouter: PurchaseInfoNavigator,
    val analytics: ImageRepo,
    private val urlHelper: ImageFileHelper,
    private val subscriptionState: FeatureFlags,
    private val featureFlags: FeatureFlagSource,
    val results: Results,
    val params: PurchaseInfoParams,
) : MviViewModel<PurchaseInformationState>(
    coroutineScope = appSettingsStore,
    initialState = PurchaseInformationState(
        resourceProvider.getString(R.string.general_none),
        null,
        null,
        false,
        null,
        resourceProvider.getString(R.string.general_none),
        null,
        null,
        false,
        false,
        subscriptionState.purchaseInformationRewriteOverride
            ?: featureFlags.isOfflineModeEnabled,
    )
) {

    val itemizationDelegate: PermissionGuard = permissionGuardFactory.create(this)

    /**
     * The field is mutable, but changes reach the state only when updateState() runs next.
     */
    var purchaseInfo: PurchaseInfo = params.purchaseInfo

    init {
        // These state holders are created but never read.
        mutableStateOf(false)
        mutableStateOf(false)
        // This runs after purchaseInfo above is initialized, which it needs to replace the
        // placeholder values.
        updateState()
    }

    /**
     * Emits a dialog with one OK button as an effect; nothing here reacts to the button.
     */
    fun showConfirmDialog() {
        effect(
            DialogState(
                title = resourceProvider.getString(R.string.image_dialog_purchase_info_title),
                message = resourceProvider.getString(R.string.image_dialog_purchase_info_message),
                buttons = listOf(
                    DialogButton(
                        text = resourceProvider.getString(R.string.general_button_ok)
                    )
                )
            )
        )
    }

    /**
     * A null URL is ignored. Otherwise the order info image state is reset first, and then the
     * upload is launched in the view model's coroutine scope.
     */
    val onOrderInfoClick: (String?) -> Unit = { url ->
        if (url != null) {
            setState(OrderInfoImageReset())
            coroutineScope.launch(
                block = OrderInfoImageUpload(this, url)
            )
        }
    }

    /**
     * This follows the same reset-then-upload pattern for the itemization image.
     */
    val onItemizationClick: (String?) -> Unit = { url ->
        if (url != null) {
            setState(ItemizationUrlReset())
            coroutineScope.launch(
                block = ItemizationUrlUpload(this, url)
            )
        }
    }

    fun updateState() {
        // Each URL is normalized once and reused for both its URL field and its button label.
        val normalizedOrderInfoUrl = UrlPatterns.normalizeUrl(purchaseInfo.orderInfoUrl)
        val normalizedItemizationUrl = UrlPatterns.normalizeUrl(purchaseInfo.itemizationUrl)
        setState {
            // A missing purchase date falls back to generic_unknown, and a missing value or
            // location falls back to display_undefined.
            copy(
                purchaseDateValue = purchaseInfo.purchaseDate?.let { DateUtils.getFormattedDateLocalString(it) }
                    ?: resourceProvider.getString(R.string.generic_unknown),
                orderInfoUrl = normalizedOrderInfoUrl,
                orderInfoButtonValue = normalizedOrderInfoUrl?.let {
                    // A non-null URL shows general_none on the button; an orderInfoUrl that
                    // normalizes to null shows item_detail_add instead.
                    resourceProvider.getString(R.string.general_none)
                } ?: resourceProvider.getString(R.string.item_detail_add),
                itemizationUrl = normalizedItemizationUrl,
                itemizationButtonValue = normalizedItemizationUrl?.let {
                    resourceProvider.getString(R.string.general_none)
                } ?: resourceProvider.getString(R.string.item_detail_add),
                purchaseValue = purchaseInfo.purchaseValue
                    ?.let { w4_2.t(it, 2, 1, false) }
                    ?: resourceProvider.getString(R.string.display_undefined),
                locationValue = purchaseInfo.location
                    ?: resourceProvider.getString(R.string.display_undefined),
                locationVisible = accountStatus.canPrintLabels(),
                newPurchaseInformationEnabled = subscriptionState.purchaseInformationRewriteOverride
                    ?: featureFlags.isOfflineModeEnabled,
            )
        }
    }

    /**
     * Refreshes state from purchaseInfo after the base class's start handling; onStop below does
     * the same.
     */
    override fun onStart() {
        super.onStart()
        updateState()
    }

    override fun onStop() {
        super.onStop()
        updateState()
    }
}
