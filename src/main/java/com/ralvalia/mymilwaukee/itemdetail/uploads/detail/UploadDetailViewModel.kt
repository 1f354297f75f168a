/*
 * Drives the detail screen for one upload: onResume copies the upload's title and URL into an
 * observable view state, and user actions lead through dialogs to an edit or a delete in the
 * uploads repository. Edits and deletes run as coroutines that await the repository call. On
 * success they log an analytics event, store an UploadDetailResult under resultKey and pop the
 * screen; on error or failure they show a message dialog instead. Dialogs and navigation reach the
 * UI only as effects passed to sendViewEffect.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads.detail

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.dialogState
import androidx.lifecycle.ViewModelProvider
import api.ApiStatus
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsNavigation
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.NetworkMonitor
import app.core.Result
import coroutines.AppCoroutineScope
import dialog.DialogTitle
import dialog.dialogButton
import dialogconfig.ChoiceDialogConfig
import app.dialogconfig.StringResButton
import dialogconfig.TitleInputDialogConfig
import dialogconfig.listOptions
import dialogconfig.stringInitialInput
import factory.ViewModelFactoryBase
import firebase.FirebaseEvents
import firebase.FirebaseLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.Upload
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import app.uploads.UploadsRepository
import app.viewmodel.ActivityAwareViewModel

/**
 * The upload is fixed for the ViewModel's lifetime; an edit does not change it but reports a new
 * Upload through results.
 */
class UploadDetailViewModel(
    coroutineScope: AppCoroutineScope,
    private val navigation: UploadDetailNavigation,
    override val results: Results,
    val uploads: UploadsRepository,
    val apiStatus: ApiStatus,
    val network: NetworkMonitor,
    val firebase: FirebaseLogger,
    private val resourceProvider: ResourceProvider,
    internal val upload: Upload,
    override val resultKey: ResultKey<UploadsNavigation.UploadDetailResult>
) : ActivityAwareViewModel<UploadDetailViewState>(coroutineScope), ResultSource<UploadsNavigation.UploadDetailResult> {

    /**
     * Builds a ViewModelProvider.Factory bound to one upload and result key, with the other
     * dependencies supplied by the implementation.
     */
    interface Source : ViewModelFactoryBase<UploadDetailViewModel> {
        fun create(
            upload: Upload,
            resultKey: ResultKey<UploadsNavigation.UploadDetailResult>
        ): ViewModelProvider.Factory
    }

    override val viewState = UploadDetailViewStateImpl()

    override suspend fun onResume() {
        super.onResume()

        // Runs on every resume, so the state is refreshed from the upload each time; a null title
        // becomes an empty string.
        with(viewState) {
            title = upload.title ?: ""
            imageUrl = upload.resourceUrl
            showChangeButton = !apiStatus.isAvailable() && network.connected
        }
    }

    fun onNavigateBack() {
        finish()
    }

    internal fun finish() {
        sendViewEffect(navigation.pop)
    }

    /**
     * Uploads that can change get a chooser where option 0 edits the title and option 1 deletes,
     * and any other index does nothing; otherwise the title editor opens directly, with no delete
     * path.
     */
    fun onChangeClicked() {
        if (upload.canChange) {
            sendViewEffect(
                ChoiceDialogConfig(
                    title = DialogTitle.StringResource(R.string.select_option),
                    options = R.array.upload_change_options.listOptions { index ->
                        when (index) {
                            0 -> onChangeTitleClicked(viewState.title)
                            1 -> onDeleteClicked()
                        }
                    },
                    cancelButton = R.string.cancel.dialogButton()
                )
            )
        } else {
            onChangeTitleClicked(viewState.title)
        }
    }

    /**
     * Every caller in this class passes the current title, so the input dialog opens prefilled;
     * the save button hands the typed text to validateTitle.
     */
    internal fun onChangeTitleClicked(currentTitle: String = "") {
        firebase.logEvent(FirebaseEvents.UploadDetail.ChangeTitle)
        sendViewEffect(
            TitleInputDialogConfig(
                title = DialogTitle.StringResource(R.string.change_title),
                message = null,
                saveButton = StringResButton(R.string.action_save) { validateTitle(it) },
                cancelButton = R.string.action_cancel.dialogButton(),
                initialInput = currentTitle.stringInitialInput()
            )
        )
    }

    /**
     * Both checks run on the trimmed text: "  My drill  " becomes "My drill" and is saved, a
     * 41-character title gets the length error, and input of only spaces trims to empty and gets
     * the empty error.
     */
    internal fun validateTitle(newTitle: String): Job = launch {
        val title = newTitle.trim()

        // Titles are limited to 40 characters and may not be blank
        when {
            title.length > 40 -> sendViewEffect(
                resourceProvider.dialogState(resourceProvider.getString(R.string.upload_title_length_error))
            )
            title.isEmpty() -> sendViewEffect(
                resourceProvider.dialogState(resourceProvider.getString(R.string.upload_title_empty_error))
            )
            else -> {
                // Suspends until the repository answers, inside the coroutine returned as this
                // method's Job.
                val result = uploads.editUpload(
                    id = upload.id,
                    title = title
                ).await()

                when (result) {
                    is Result.Success -> {
                        firebase.logEvent(FirebaseEvents.UploadDetail.UploadUpdated)
                        // Copies every field of the original upload except title, which takes the
                        // trimmed value, so the receiver gets the updated record.
                        val resultItem = UploadsNavigation.UploadDetailResult(
                            resultType = UploadsNavigation.ResultType.UPDATE,
                            data = Upload(
                                id = upload.id,
                                resourceUrl = upload.resourceUrl,
                                title = title,
                                itemId = upload.itemId,
                                version = upload.version,
                                createdDate = upload.createdDate,
                                modifiedDate = upload.modifiedDate,
                                canChange = upload.canChange
                            )
                        )
                        // The result is stored before finish sends the pop effect, so it is in
                        // place by the time this screen is left.
                        results.setResult(resultKey, resultItem)
                        finish()
                    }
                    is Result.Error -> sendViewEffect(resourceProvider.dialogState(result.errorMessage))
                    is Result.Failure -> {
                        sendViewEffect(
                            resourceProvider.dialogState(resourceProvider.getString(R.string.dialog_title_add_item_failure))
                        )
                    }
                }
            }
        }
    }

    /**
     * The confirmation dialog carries a single delete button, and its click starts deleteUpload
     * for this screen's upload.
     */
    internal fun onDeleteClicked() {
        firebase.logEvent(FirebaseEvents.UploadDetail.DeleteItem)
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.action_delete_item),
                message = resourceProvider.getString(R.string.edit_item_details_confirm_delete_msg),
                buttons = listOf(
                    DialogButton(
                        text = resourceProvider.getString(R.string.action_delete),
                        onClick = {
                            deleteUpload(upload)
                        }
                    )
                )
            )
        )
    }

    /**
     * On success the unchanged upload is returned with DELETE; an error shows the repository's
     * message, while a failure shows a fixed string resource.
     */
    internal fun deleteUpload(upload: Upload): Job = launch {
        val deleteResult = uploads.deleteUpload(upload).await()

        when (deleteResult) {
            is Result.Success -> {
                firebase.logEvent(FirebaseEvents.UploadDetail.UploadDeleted)
                val resultItem = UploadsNavigation.UploadDetailResult(
                    resultType = UploadsNavigation.ResultType.DELETE,
                    data = upload
                )
                results.setResult(resultKey, resultItem)
                finish()
            }
            is Result.Error -> sendViewEffect(
                resourceProvider.dialogState(deleteResult.errorMessage)
            )
            is Result.Failure -> {
                sendViewEffect(
                    resourceProvider.dialogState(resourceProvider.getString(R.string.dialog_title_add_item_failure))
                )
            }
        }
    }

    /**
     * Each property keeps its default until onResume fills it: empty title and URL, and a visible
     * change button.
     */
    inner class UploadDetailViewStateImpl : UploadDetailViewState {
        override var title by ObservableViewState("")

        override var imageUrl by ObservableViewState("")

        override var showChangeButton by ObservableViewState(true)
    }
}
