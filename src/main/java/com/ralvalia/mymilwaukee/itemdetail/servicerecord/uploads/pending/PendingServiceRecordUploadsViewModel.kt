/*
 * Keeps an editable copy of the pending uploads passed in and shows it on screen. The user can add
 * images through a picker or open an upload's details to delete it. On back, the list is returned
 * to the caller under resultKey. After every change and on each resume, updateLayoutState posts a
 * copy of the list and recomputes the view-state flags from its size.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import alertdialog.DialogFactory
import androidx.lifecycle.ViewModelProvider
import app.api.ApiStatus
import app.coroutines.CoroutineScope2
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.di.ViewModelFactoryBase
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.photo.PhotoUtils
import app.picker.imagePickerEffect
import app.results.ResultSource
import app.results.Results
import app.viewmodel.ActivityAwareViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsViewModel
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.base.ui.navigation.results.ResultKey

class PendingServiceRecordUploadsViewModel(
    coroutineScope: CoroutineScope2,
    private val navigationServiceRecord: PendingServiceRecordUploadsNavigation,
    private val apiStatus: ApiStatus,
    private val network: NetworkMonitor,
    private val photoUtils: PhotoUtils,
    private val imageUtil: ImageFileHelper,
    private val resourceProvider: ResourceProvider,
    override val results: Results,
    override val resultKey: ResultKey<PendingServiceRecordUploadParams>,
    initialPendingServiceRecordUploadParam: PendingServiceRecordUploadParams
) : ActivityAwareViewModel<PendingServiceRecordUploadsViewState>(coroutineScope),
    ResultSource<PendingServiceRecordUploadParams> {

    internal var pendingServiceRecordUploads: MutableList<PendingServiceRecordUpload>? = null
    internal val uploads: MutableLiveData2<List<PendingServiceRecordUpload>> = MutableLiveData2()
    /**
     * Each access builds a new lambda. A null path is ignored. Any other path is converted by
     * photoUtils.getImagePath before it reaches addUpload.
     */
    internal val selectImageBlock: (String?) -> Unit
        internal get() = { uploadPath: String? ->
            if (uploadPath != null) {
                addUpload(photoUtils.getImagePath(uploadPath))
            }
        }

    override val viewState: PendingServiceRecordUploadsViewStateImpl
        get() = viewStateImpl

    fun onAddUploadClicked() {
        sendViewEffect(
            imagePickerEffect(
                selectImageBlock,
                needsStorage = true
            )
        )
    }

    fun onUploadItemClicked(serviceRecordUpload: PendingServiceRecordUpload) {
        // Only a result of exactly true deletes the upload. False or null keeps it.
        val delegateResponse = DelegateResponse<Boolean> { result ->
            if (result == true) {
                deleteUpload(serviceRecordUpload)
            }
        }
        addDelegateResponse(delegateResponse)

        // The upload and its callback are stored under the details view model's class before
        // navigating, so the details screen can find them when it opens.
        BundleStore.putBundle(
            PendingUploadParams(serviceRecordUpload, delegateResponse),
            ServiceRecordUploadDetailsViewModel::class.java
        )

        sendViewEffect(navigationServiceRecord.serviceRecordUploadDetails)
    }

    fun onNavigateBack() {
        // A copy is returned, so later edits to the working list don't change the result that was
        // already set.
        pendingServiceRecordUploads?.let {
            results.setResult(resultKey, PendingServiceRecordUploadParams(it.toList()))
        }
        sendViewEffect(navigationServiceRecord.pop)
    }

    override suspend fun onResume() {
        updateLayoutState()
    }

    /**
     * With 0 uploads, the empty state shows, the list hides and the count is 0. With 50 uploads,
     * the add button hides even while online and idle.
     */
    internal fun updateLayoutState() {
        uploads.postValue(pendingServiceRecordUploads?.toList())

        val listSize = pendingServiceRecordUploads?.size ?: 0

        viewState.showEmptyState = listSize <= 0
        viewState.showUploadsList = listSize > 0
        viewState.uploadsCount = listSize
        viewState.addButtonVisible =
            (listSize < MAX_UPLOADS) && !apiStatus.isApiBusy && network.connected
    }

    /**
     * A null path leaves the list unchanged but still refreshes the layout. A path that fails
     * isValidImage shows a failure dialog instead of adding. This method does not check
     * MAX_UPLOADS; the cap comes from addButtonVisible.
     */
    fun addUpload(uploadPath: String?) {
        uploadPath?.also {
            if (imageUtil.isValidImage(it)) {
                pendingServiceRecordUploads?.add(PendingServiceRecordUpload(it))
            } else {
                sendViewEffect(
                    DialogFactory.createDialog(
                        resourceProvider,
                        resourceProvider.getString(R.string.dialog_title_add_item_failure)
                    )
                )
            }
        }
        updateLayoutState()
    }

    fun deleteUpload(serviceRecordUpload: PendingServiceRecordUpload) {
        // remove uses data-class equality. If two entries share the same path and title, the first
        // equal entry is removed.
        pendingServiceRecordUploads?.remove(serviceRecordUpload)
        updateLayoutState()
    }

    private val viewStateImpl = PendingServiceRecordUploadsViewStateImpl()
    /**
     * Each field holds its initial value from the delegate argument until updateLayoutState
     * assigns it.
     */
    inner class PendingServiceRecordUploadsViewStateImpl : PendingServiceRecordUploadsViewState {
        override var showEmptyState by ObservableViewState(false)
        override var showUploadsList by ObservableViewState(false)
        override var uploadsCount by ObservableViewState(0)
        override var addButtonVisible by ObservableViewState(false)
    }

    /**
     * Takes the two values that differ for each screen, the result key and the starting list, and
     * returns a factory for this view model.
     */
    interface Source : ViewModelFactoryBase<PendingServiceRecordUploadsViewModel> {
        fun create(
            resultKey: ResultKey<PendingServiceRecordUploadParams>,
            initialPendingServiceRecordUploadParam: PendingServiceRecordUploadParams
        ): ViewModelProvider.Factory
    }

    companion object {
        /**
         * updateLayoutState compares the list size against this limit. At 49 the add button can
         * show; at 50 it hides.
         */
        private const val MAX_UPLOADS = 50
    }

    /**
     * Runs after the property initializers above it. The list is copied into a new mutable list,
     * so edits never touch the list inside the passed-in params.
     */
    init {
        pendingServiceRecordUploads = initialPendingServiceRecordUploadParam
            .pendingServiceRecordUploadList.toMutableList()
    }
}
