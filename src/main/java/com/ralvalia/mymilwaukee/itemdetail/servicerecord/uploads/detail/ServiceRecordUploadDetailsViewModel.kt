/*
 * Drives a screen that shows one service record upload and lets the user retitle or delete it. The
 * upload is either a pending local file or one already stored on the server. onResume takes the
 * parameters left in BundleStore for this class and applies one of two modes, clearing the other;
 * the mode sets what the view state shows and which branch later actions take. Title edits pass
 * through validateTitle, then either change the pending upload in memory or call the repository.
 * Every exit goes through finish, which answers the caller's delegate and pops navigation.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

import androidx.lifecycle.ViewModelProvider
import app.api.ApiStatus
import app.core.NetworkMonitor
import app.core.Result
import app.core.normalizeUrl
import app.coroutine.CoroutineScope2
import app.dialog.DialogBuilder
import app.dialog.DialogTextFactory
import app.dialog.TextValue
import app.dialogconfig.ButtonWithActionableTextConfig
import app.dialogconfig.InputDialogConfig
import app.dialogconfig.OptionListFactory
import app.dialogconfig.OptionsDialogConfig
import app.dialogconfig.stringInitialInput
import app.loadstate.LoadState
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.permission.PermissionGuardFactory
import app.servicerecord.ServiceRecordRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import com.ralvalia.mymilwaukee.R.array
import com.ralvalia.mymilwaukee.R.string
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUpload
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingUploadParams
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import java.io.File
import kotlinx.coroutines.launch
import onekey.data.servicerecordupload.ServiceRecordUpload
import rolepermissions.RolePermissions

class ServiceRecordUploadDetailsViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: ServiceRecordUploadDetailsNavigation,
    private val serviceRecords: ServiceRecordRepository,
    private val accountPermissions: RolePermissions,
    private val apiStatus: ApiStatus,
    private val network: NetworkMonitor,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory
) : ActivityAwareViewModel<ServiceRecordUploadDetailsViewModel.ServiceRecordUploadDetailsViewState>(coroutineScope) {
    private val permissionGuard = permissionGuardFactory.create(this)

    /**
     * Set by applyUploadParams and cleared by applyPendingUploadParams, so it is non-null only in
     * server mode.
     */
    var serviceRecordUpload: ServiceRecordUpload? = null
    /**
     * Set in pending mode and cleared in server mode; actions test this field and
     * serviceRecordUpload to pick their branch.
     */
    var pendingUpload: PendingServiceRecordUpload? = null
    /**
     * Completed by finish with whether the caller should refresh.
     */
    var delegateResponse: DelegateResponse<Boolean>? = null
    /**
     * Local file behind a pending upload; its extension is kept on renamed titles.
     */
    internal var imageFile: File? = null

    /**
     * The view renders imageFile for a pending upload and imageUrl for a server upload; each apply
     * method sets one and nulls the other.
     */
    inner class ServiceRecordUploadDetailsViewState : ViewState {
        var imageFile by ObservableViewState<File?>(null)

        var imageUrl by ObservableViewState<String?>(null)

        var title by ObservableViewState<String?>(null)

        var showChangeButton by ObservableViewState(true)
    }

    override val viewState = ServiceRecordUploadDetailsViewState()

    interface Source : ViewModelFactoryBase<ServiceRecordUploadDetailsViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    internal fun applyPendingUploadParams(params: PendingUploadParams) {
        serviceRecordUpload = null

        pendingUpload = params.pendingServiceRecordUpload
        delegateResponse = params.delegateResponse

        pendingUpload?.let {
            // The "file:" prefix is stripped so the string can be used as a plain filesystem path.
            imageFile = File(it.uploadPath.replace("file:", ""))
            viewState.imageFile = imageFile
            viewState.imageUrl = null
            // Without a title of its own, a pending upload shows its file name.
            viewState.title = it.uploadTitle ?: viewState.imageFile?.name
            // Offers the change button only when the API is not marked offline and the network is
            // connected.
            viewState.showChangeButton = !apiStatus.isOffline() && network.connected
        }
    }

    internal fun applyUploadParams(params: UploadParams) {
        pendingUpload = null

        serviceRecordUpload = params.serviceRecordUpload
        delegateResponse = params.delegateResponse

        serviceRecordUpload?.let {
            viewState.imageFile = null
            viewState.imageUrl = it.uploadUrl.normalizeUrl()
            viewState.title = it.uploadTitle ?: viewState.imageFile?.name
            viewState.showChangeButton = !apiStatus.isOffline() && network.connected
        }
    }

    internal fun deleteUpload() = launch {
        // Nothing to delete on the server in pending mode.
        val upload = serviceRecordUpload ?: return@launch
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(string.progress_bar_deleting)))
        val deleteResponse = serviceRecords.deleteUploadAsync(upload.id).await()
        // The progress message is closed before branching, so any error dialog is shown without
        // it.
        sendViewEffect(LoadState.ProgressMessageType.CLOSE)
        when (deleteResponse) {
            is Result.Success -> finish(true)
            is Result.Error -> sendViewEffect(DialogFactory.messageDialog(resourceProvider, deleteResponse.errorMessage))
            is Result.Failure -> sendViewEffect(DialogFactory.messageDialog(resourceProvider, resourceProvider.getString(string.dialog_title_delete_item_failure)))
        }
    }

    /**
     * Defaults to false so a plain back press tells the caller no refresh is needed.
     */
    internal fun finish(shouldRefresh: Boolean = false) {
        delegateResponse?.complete(shouldRefresh)
        sendViewEffect(navigation.pop)
    }

    fun onChangeClicked() {
        // The block that sends the options dialog is handed to the permission guard with the
        // canPrintLabels result. The options' positions map to actions in UploadActionHandler.
        permissionGuard.checkPermission(accountPermissions.canPrintLabels()) {
            sendViewEffect(
                OptionsDialogConfig(
                    DialogBuilder.StringResourceRef(string.select_option),
                    OptionListFactory.create(array.upload_change_options, UploadActionHandler(this@ServiceRecordUploadDetailsViewModel)),
                    DialogTextFactory.resourceText(string.cancel)
                )
            )
        }
    }

    /**
     * Pre-fills the dialog with the current title; the save button sends the entered text to
     * validateTitle.
     */
    internal fun onChangeTitleClicked(currentTitle: String = "") {
        sendViewEffect(
            InputDialogConfig(
                DialogBuilder.StringResourceRef(string.change_title),
                TextValue.ResourceValue(string.empty_string),
                ButtonWithActionableTextConfig.StringResButton(string.action_save, this::validateTitle),
                DialogTextFactory.resourceText(string.action_cancel),
                stringInitialInput(currentTitle)
            )
        )
    }

    internal fun onDeleteClicked() {
        sendViewEffect(DialogState(
            title = resourceProvider.getString(string.action_delete_item),
            message = resourceProvider.getString(string.edit_item_details_confirm_delete_msg),
            buttons = listOf(
                DialogButton(resourceProvider.getString(string.action_delete)) {
                    // A pending upload is not on the server, so deleting it just closes the screen
                    // with a refresh.
                    if (pendingUpload != null) finish(true)
                    if (serviceRecordUpload != null) deleteUpload()
                }
            )
        ))
    }

    fun onNavigateBack() {
        finish()
    }

    override suspend fun onResume() {
        // remove takes the parameters out of the store, so the same parameters are applied only
        // once.
        BundleStore.items.remove(ServiceRecordUploadDetailsViewModel::class.java)?.let {
            when (it) {
                is PendingUploadParams -> applyPendingUploadParams(it)
                is UploadParams -> applyUploadParams(it)
            }
        }
    }

    internal fun updatePendingUploadTitle(title: String) {
        // The extension is the text after the last dot of the file name, or empty when there is no
        // dot or no file.
        val fileExt = (imageFile?.name?.substringAfterLast('.', "") ?: "")
        pendingUpload?.let {
            // An empty extension matches every title, so such titles are stored as entered.
            if (title.endsWith(fileExt)) {
                it.uploadTitle = title
                viewState.title = title
            } else {
                // Titles keep the extension of the picked file
                validateTitle("$title.$fileExt")
            }
        }
    }

    internal fun updateUploadTitle(title: String) = launch {
        val upload = serviceRecordUpload ?: return@launch
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(string.saving)))
        // Unlike a pending upload, a server upload is only retitled through the repository.
        val uploadResponse = serviceRecords.updateUploadTitleAsync(upload.id, title).await()
        sendViewEffect(LoadState.ProgressMessageType.CLOSE)
        when (uploadResponse) {
            is Result.Success -> finish(true)
            is Result.Error -> sendViewEffect(DialogFactory.messageDialog(resourceProvider, uploadResponse.errorMessage))
            is Result.Failure -> sendViewEffect(DialogFactory.messageDialog(resourceProvider, resourceProvider.getString(string.dialog_title_add_item_failure)))
        }
    }

    internal fun validateTitle(title: String) {
        // Checks run on the trimmed text, so surrounding spaces never count toward the limit, and
        // a title of only spaces is rejected as empty.
        val validated = title.trim()
        when {
            // The 40-character check runs before the empty check.
            validated.length > 40 -> sendViewEffect(DialogState(
                title = resourceProvider.getString(string.error),
                message = resourceProvider.getString(string.upload_title_length_error),
                buttons = listOf(DialogButton(resourceProvider.getString(string.action_ok)))
            ))
            validated.isEmpty() -> sendViewEffect(DialogFactory.messageDialog(resourceProvider, resourceProvider.getString(string.upload_title_empty_error)))
            // When neither upload is set, a valid title is ignored.
            pendingUpload != null -> updatePendingUploadTitle(validated)
            serviceRecordUpload != null -> updateUploadTitle(validated)
        }
    }
}
