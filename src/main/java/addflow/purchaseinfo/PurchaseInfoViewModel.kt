/*
 * Holds the purchase information screen state: location, formatted value and date, two image URLs
 * with add-or-change labels, progress flags and an edit flag. The PurchaseInfo passed in is the
 * source, and refreshState re-derives most fields from it and from the current URLs. Change clicks
 * go through the permission guard to RetryItemizationAction or RetryOrderInfoAction, which write
 * results back into purchaseInfo and viewState.
 */
package addflow.purchaseinfo

import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.ImageFileHelper
import app.core.UrlPatterns
import app.viewmodel.ActivityAwareViewModel
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.onekey.core.util.extension.DateUtils
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.data.PurchaseInfo
import rolepermissions.RolePermissions
import time.DateProvider
import permissionguard.PermissionGuardFactory
import images.ImageRepo

class PurchaseInfoViewModel(
    coroutineScope: CoroutineScope2,
    private val router: ResultKeyFactory,
    val imageUploader: ImageRepo,
    private val permissions: RolePermissions,
    val resourceProvider: ResourceProvider,
    val dateProvider: DateProvider,
    val imageRepository: ImageFileHelper,
    flowCoordinatorFactory: PermissionGuardFactory,
    var purchaseInfo: PurchaseInfo
) :  ActivityAwareViewModel<PurchaseInfoViewModel.ViewState>(coroutineScope) {

    /**
     * Declared before the init block because initializers and init blocks run in declaration
     * order, and init writes to it.
     */
    override val viewState = ViewState()
    /**
     * The guard is built around this ViewModel once, and both change clicks pass their action
     * through its check.
     */
    private val flowCoordinator = flowCoordinatorFactory.create(this)

    /**
     * Each property is delegated to ObservableViewState with its starting value; both labels start
     * as the change label until refreshState picks add or change.
     */
    inner class ViewState: PurchaseInfoViewStateContract {
        override var location by ObservableViewState("")

        override var purchaseValue by ObservableViewState("")

        override var purchaseDate by ObservableViewState("")
        override var orderInfoUrl: String? by ObservableViewState(null)
        override var itemizationUrl: String? by ObservableViewState(null)

    override var changeItemizationString by ObservableViewState(resourceProvider.getString(R.string.label_change))
        override var changeOrderInfoString by ObservableViewState(resourceProvider.getString(R.string.label_change))

        override var orderInfoProgressVisible by ObservableViewState(false)
        override var itemizationProgressVisible by ObservableViewState(false)

        override var userHasEditItemPermission by ObservableViewState(true)
    }

    init {
        // URLs and the date are set only here and by the actions, never by refreshState, so a
        // pause keeps an uploaded or cleared URL.
        viewState.orderInfoUrl = UrlPatterns.normalizeUrl(purchaseInfo.orderInfoUrl)
        viewState.itemizationUrl = UrlPatterns.normalizeUrl(purchaseInfo.itemizationUrl)
    // A missing purchase date shows as an empty string.
    viewState.purchaseDate = purchaseInfo.purchaseDate?.let { DateUtils.getFormattedDateLocalString(it) }.orEmpty()

        refreshState()
    }

    override fun onPause() {
        super.onPause()
        // Re-derives location, value, permission and both labels each time the screen pauses.
        refreshState()
    }

    /**
     * Sent by both image actions when an upload result is not a success.
     */
    fun showLoadError() {
        sendViewEffect(
            DialogState(
                resourceProvider.getString(R.string.alert_dialog_title_unexpected_error),
                resourceProvider.getString(R.string.alert_dialog_message_unexpected_error),
                listOf(DialogButton(resourceProvider.getString(R.string.label_ok)))
            )
        )
    }

    fun refreshState() {
        viewState.location = purchaseInfo.location.orEmpty()
        // A null purchase value shows as an empty string; otherwise it is formatted through w4_2.t
        // with fixed arguments.
        viewState.purchaseValue = purchaseInfo.purchaseValue?.run {
            w4_2.t(this, 2, 1, false)
        }.orEmpty()
        viewState.userHasEditItemPermission = permissions.canPrintLabels()
        // Labels follow the view state URLs, not purchaseInfo: a null URL gives the add label, any
        // other value the change label.
        viewState.changeItemizationString = if(viewState.itemizationUrl != null) {
            resourceProvider.getString(R.string.label_change)
        } else {
            resourceProvider.getString(R.string.action_add)
        }
        viewState.changeOrderInfoString = if(viewState.orderInfoUrl != null) {
            resourceProvider.getString(R.string.label_change)
        } else {
            resourceProvider.getString(R.string.action_add)
        }
    }

    /** The screen's ways out (back), as the purchase screen sends them. */
    val navigationEffects: ResultKeyFactory get() = router

    /** A new itemization image, picked and uploaded, when the user may edit the item. */
    fun changeItemizationClicked() = flowCoordinator.check(permissions.canPrintLabels(), RetryItemizationAction(this))

    /** A new order information image, picked and uploaded, when the user may edit the item. */
    fun changeOrderInfoClicked() = flowCoordinator.check(permissions.canPrintLabels(), RetryOrderInfoAction(this))

    /** The order information image tapped: it is changed as its label offers. */
    fun orderImageClicked() = changeOrderInfoClicked()

    /** The itemization image tapped: it is changed as its label offers. */
    fun itemizationImageClicked() = changeItemizationClicked()

    /**
     * Implemented by PurchaseInfoViewModelFactoryProvider to hand out a ViewModelProvider factory
     * per PurchaseInfo.
     */
    interface ViewModelFactoryCreator : ViewModelFactoryBase<PurchaseInfoViewModel> {
        fun createViewModel(purchaseInfo: PurchaseInfo): PurchaseInfoViewModelFactory
    }
}
