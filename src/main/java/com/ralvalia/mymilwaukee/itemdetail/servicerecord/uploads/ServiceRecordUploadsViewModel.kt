/*
 * Drives a screen listing the images and PDFs attached to one service record. onResume takes the
 * passed-in summary as serviceRecord, sorts its uploads newest first, and updateLayoutState copies
 * them into uploadsFlow and sets the view state flags. Adding an image runs through a permission
 * check, the image picker callback and addUpload. addUpload sends the file, then refreshUploads
 * fetches the record again and replaces the uploads list in place. Tapping an item either opens a
 * PDF viewer or opens the detail screen with a delegate response that triggers a refresh, so
 * serviceRecord's mutable uploads list is the state all these paths share.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import imagepicker.LaunchUtils
import loading.LoadState
import coroutines.CoroutineScope2
import servicerecords.ServiceRecordRepository
import apistatus.ApiStatus
import alertdialog.DialogFactory
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import app.core.UrlPatterns
import app.nav.core.DelegateResponse
import navigation.NavigationStore
import app.viewmodel.ActivityAwareViewModel
import photos.PhotoUtils
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordUploadSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.toServiceRecordUpload
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.toServiceRecordUploadSummary
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsViewModel
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.UploadParams
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onekey.data.servicerecordupload.ServiceRecordUpload
import rolepermissions.RolePermissions
import permissions.PermissionGuardFactory

class ServiceRecordUploadsViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: ServiceRecordUploadsNavigation,
    private val serviceRecords: ServiceRecordRepository,
    private val accountPermissions: RolePermissions,
    private val apiStatus: ApiStatus,
    private val network: NetworkMonitor,
    private val resourceProvider: ResourceProvider,
    private val photoUtils: PhotoUtils,
    private val imageUtil: ImageFileHelper,
    permissionGuardFactory: PermissionGuardFactory,
    private val serviceRecordSummaryParam: ServiceRecordSummary
) : ActivityAwareViewModel<ServiceRecordUploadsViewState>(coroutineScope) {
    /**
     * The guard is created with this view model, so its checks run in this screen's context.
     */
    private val permissionGuard = permissionGuardFactory.create(viewModel = this)

    /**
     * Stays null until onResume, and each method that reads it does nothing while it is null.
     */
    internal var serviceRecord: ServiceRecordSummary? = null

    private val viewStateImpl = ServiceRecordUploadsViewStateImpl()

    /**
     * Holds null until the first updateLayoutState call, then the uploads mapped to
     * ServiceRecordUpload in the same order as the sorted summaries.
     */
    internal val uploadsFlow: MutableStateFlow<List<ServiceRecordUpload>?> =
        MutableStateFlow(null)


    override suspend fun onResume() {
        // This is a reference assignment, so the in-place clear, addAll and sort in refreshUploads
        // also change the summary passed in as serviceRecordSummaryParam.
        serviceRecord = this.serviceRecordSummaryParam

        // Sorts in place by createdOn, newest first, and skips lists with zero or one entry.
        serviceRecord?.serviceRecordUploads?.also {
            if(it.size > 1) {
                it.sortByDescending(ServiceRecordUploadSummary::createdOn)
            }
        }

        updateLayoutState()
    }

    /**
     * The add icon button was clicked.
     */
    fun onAddUploadClicked() {
        // The picker is launched only through the action given to checkPermission, together with
        // the canPrintLabels result.
        permissionGuard.checkPermission(hasPermission = accountPermissions.canPrintLabels(), action = {
            val callback: (String?) -> Unit = getSelectImageBlock()
            sendViewEffect(
                LaunchUtils.launchImagePicker(
                    uploadsCallback = callback,
                    canSelectImage = true
                )
            )
        })
    }

    /**
     * Returns the callback the picker calls with the chosen path, and a null path is ignored.
     */
    internal fun getSelectImageBlock(): (path: String?) -> Unit = { path ->
        path?.also{uri ->
            //Ensures we don't exceed 50 photos
            if(serviceRecord?.serviceRecordUploads?.size == 49){
                // With 49 uploads, this pick makes 50, so the button is hidden before the upload
                // is tried and before any later updateLayoutState recomputes it.
                viewState.addButtonVisible = false
            }

            // Converts the picker's uri into the path that addUpload validates and sends.
            val newAudioStoragePath = photoUtils.resolve(uri)
            addUpload(path = newAudioStoragePath)

        }
    }

    /**
     * Perform the upload and route accordingly.
     */
    fun addUpload(path: String?) = launch {
        // A null path makes the whole coroutine a no-op.
        if(path == null) return@launch
        // An invalid image shows the generic failure dialog and never reaches the repository.
        if(!imageUtil.isValidImage(path)){
            sendViewEffect(
                DialogFactory.createDialog(resourceProvider,
                    resourceProvider.getString(R.string.dialog_title_add_item_failure)
                )
            )
        }else{
            // The upload happens only when serviceRecord and its id are non-null, and otherwise
            // nothing is shown.
            serviceRecord?.id?.toInt()?.also { serviceRecordId ->
                // show loading dialog and upload
                sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))
                val serviceRecordImage = imageUtil.createImagePart(path)
                val response =
                    serviceRecords.uploadImage(serviceRecordId, serviceRecordImage)
                        .await()
                // The loading message is hidden before the refresh.
                sendViewEffect(LoadState.ProgressMessageType.Hide)
                // The refresh runs on every outcome, so the list matches the server even after a
                // failed upload, and a failed refresh can show its own dialog as well as the one
                // below.
                refreshUploads()
                when (response) {
                    is Result.Error -> {
                        sendViewEffect(
                            DialogFactory.createDialog(resourceProvider, response.errorMessage)
                        )
                    }
                    is Result.Success -> {
                        // the uploads were already refreshed above
                    }
                    is Result.Failure -> {
                        sendViewEffect(
                            DialogFactory.createDialog(
                                resourceProvider,
                                resourceProvider.getString(R.string.dialog_title_add_item_failure)
                            )
                        )
                    }
                }
            }
        }

    }


    /**
     * Dismiss this screen.
     */
    fun onNavigateBack() {
        // Sends the pop effect that closes this screen.
        sendViewEffect(navigation.pop)
    }

    /**
     * A delegate response from a child activity.
     */
    internal fun onRefreshResponse() = launch {
        // Shows a progress message for the length of the refresh, then hides it.
        sendViewEffect(
            LoadState.TextMessage(
                resourceProvider.getString(
                    R.string.progress_bar_default_message
                )
            )
        )
        refreshUploads()
        sendViewEffect(LoadState.ProgressMessageType.Hide)
    }



    /**
     * An [ServiceRecordUpload] item was clicked. Launch the viewer with selected uploads pre-populated.
     */
    fun onUploadItemClicked(serviceRecordUpload: ServiceRecordUpload) {
        // A PDF opens in the viewer at its normalized URL, or at an empty string if normalizing
        // gives null, and every other type opens the detail screen.
        if(serviceRecordUpload.uploadDocType == UploadsViewModel.UploadDocType.PDF.value){
            sendViewEffect(navigation.viewPdf(UrlPatterns.normalizeUrl(serviceRecordUpload.uploadUrl) ?: ""))
        }else {
            // The child screen triggers a refresh only by sending true, and false or null leaves
            // the list unchanged.
            val nextResponse = DelegateResponse<Boolean> { if (it == true) onRefreshResponse() }
            addDelegateResponse(nextResponse)
            // The bundle is stored under the detail view model's class before the navigation
            // effect is sent, so the detail screen can pick up this upload and delegate.
            NavigationStore.putBundle(
                bundle = UploadParams(
                    serviceRecordUpload = serviceRecordUpload,
                    delegateResponse = nextResponse
                ),
                viewModelClass = ServiceRecordUploadDetailsViewModel::class.java
            )
            sendViewEffect(navigation.serviceRecordUploadDetails)
        }
    }

    /**
     * Updates the UI from the current service record's uploads, the API status and the network state.
     */
    internal fun updateLayoutState() {
        // Returns early while no service record is set, leaving the view state at its defaults.
        val summary = serviceRecord ?: return
        uploadsFlow.value = summary.serviceRecordUploads?.map { it.toServiceRecordUpload() }

        // A null uploads list counts as zero.
        val uploadsCount = summary.serviceRecordUploads?.size ?: 0

        // Exactly one of the empty state and the list is shown, because both flags come from the
        // same count.
        viewState.showEmptyState = uploadsCount <= 0
        viewState.showUploadsList = uploadsCount > 0
        viewState.uploadsCount = uploadsCount

        //Check for fewer than 50 records or offline/no network
        val isAddUploadsButtonVisible =
            uploadsCount < 50 && !apiStatus.isOfflineMode() && network.connected

        // For example, 49 uploads while online and connected shows the button, while 50 uploads,
        // offline mode or no network hides it.
        viewState.addButtonVisible =
            isAddUploadsButtonVisible
    }

    /**
     * Fetch up-to-date uploads for the current service record.
     */
    internal suspend fun refreshUploads() {
        // Records whose id is null are never fetched, and the layout is not updated for them.
        serviceRecord?.id?.toInt()?.also { id ->
            when (val response =
                    serviceRecords.fetchServiceRecord(id)
                        .await()) {
                is Result.Error -> {
                    //show error
                    sendViewEffect(
                        DialogFactory.createDialog(resourceProvider, response.errorMessage)
                    )
                }
                is Result.Success -> {
                    // The list is cleared and refilled in place, and if the response has no
                    // uploads, the list is left empty.
                    serviceRecord?.serviceRecordUploads?.clear().also {
                        response.data.serviceRecordUploads?.map { it.toServiceRecordUploadSummary() }
                            ?.also {
                                serviceRecord?.serviceRecordUploads?.addAll(
                                    it
                                )
                            }
                    }
                    // Sorts the refilled list newest first, the same way onResume does.
                    serviceRecord?.serviceRecordUploads?.also {
                        if(it.size > 1) {
                            it.sortByDescending(ServiceRecordUploadSummary::createdOn)
                        }
                    }
                }
                is Result.Failure -> {
                    sendViewEffect(
                        DialogFactory.createDialog(
                            resourceProvider,
                            resourceProvider.getString(R.string.dialog_title_add_item_failure)
                        )
                    )
                }
            }
            // Runs after success, error and failure alike, so the view reflects whatever list is
            // held now.
            updateLayoutState()
        }
    }

    // View delegation.
    override val viewState: ServiceRecordUploadsViewStateImpl
        get() = viewStateImpl

    /**
     * Each property starts at false or 0 and changes only when updateLayoutState or the picker
     * callback sets it.
     */
    inner class ServiceRecordUploadsViewStateImpl : ServiceRecordUploadsViewState {
        override var showEmptyState: Boolean by ObservableViewState(false)
        override var showUploadsList: Boolean by ObservableViewState(false)
        override var uploadsCount: Int by ObservableViewState(0)
        override var addButtonVisible: Boolean by ObservableViewState(false)
    }
}
