package com.ralvalia.mymilwaukee.itemdetail.uploads

import alertdialog.DialogFactory
import app.core.ImageFileHelper
import app.core.Result
import app.results.ResultSource
import app.results.Results
import app.uploads.UploadsRepository
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import firebase.FirebaseLogger
import guards.PermissionGuardFactory
import kotlinx.coroutines.launch
import model.Upload
import mvi.MviViewModel
import onekey.base.ui.navigation.results.ResultKey
import photos.PhotoUtils
import rolepermissions.RolePermissions
import settings.AppSettingsStore

/** What the item's uploads screen shows: its title, the item's uploads (newest first), and whether Add shows. */
data class UploadsState(val title: String, val uploads: List<Upload>?, val addButtonVisible: Boolean)

/**
 * An item's uploaded files and photos (the item detail's uploads route): the item's uploads from the backend,
 * adding one from the device's picker (an image file under 4 MB), and an upload's detail, whose change or
 * removal comes back through [modify] and [remove]. Leaving reports the number of uploads under [resultKey].
 */
class UploadsViewModel(
    coroutineScope: AppSettingsStore,
    override val results: Results,
    private val navigation: UploadsNavigation,
    private val repository: UploadsRepository,
    private val accountPermissions: RolePermissions,
    firebase: FirebaseLogger,
    private val photoUtils: PhotoUtils,
    private val imageUtil: ImageFileHelper,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    override val resultKey: ResultKey<Int>,
    private val inventoryItemId: Int,
) : MviViewModel<UploadsState>(coroutineScope, UploadsState(resourceProvider.getString(R.string.uploads), null, false)),
    ResultSource<Int> {

    private val permissionGuard = permissionGuardFactory.create(viewModel = this)

    override fun onStart() {
        coroutineScope.launch { refreshUploads() }
    }

    /** The account's uploads of this item, every page of them. */
    private suspend fun refreshUploads() {
        val uploads = mutableListOf<Upload>()
        var page = 1
        while (true) {
            when (val response = repository.getAllUploadsFromWeb(page++).await()) {
                is Result.Success -> if (response.data.isEmpty()) break else uploads += response.data.filter { it.itemId == inventoryItemId }
                is Result.Error -> return effect(DialogFactory.create(resourceProvider, response.errorMessage))
                is Result.Failure -> return effect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.dialog_title_add_item_failure)))
            }
        }
        show(uploads)
    }

    private fun show(uploads: List<Upload>) = setState {
        copy(uploads = uploads.sortedByDescending { it.createdDate }, addButtonVisible = accountPermissions.canPrintLabels())
    }

    /** Add: the device's picker, for a user who may edit items (as a service record's uploads ask). */
    fun onAddClicked() = permissionGuard.check(accountPermissions.canPrintLabels()) {
        effect(photoUtils.pickImage { uri -> uri?.let { addUpload(photoUtils.resolve(it)) } })
    }

    /** Uploads the picked file to the item; a file that isn't an image under 4 MB only shows the failure. */
    fun addUpload(path: String?) = coroutineScope.launch {
        if (path == null || !imageUtil.isValidImage(path)) {
            effect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.dialog_title_add_item_failure)))
            return@launch
        }
        effect(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))
        val response = repository.uploadChunk(inventoryItemId, ImageFileHelper.createImagePart(path))
        effect(LoadState.Hide)
        when (response) {
            is Result.Success -> refreshUploads()
            is Result.Error -> effect(DialogFactory.create(resourceProvider, response.errorMessage))
            is Result.Failure -> effect(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.dialog_title_add_item_failure)))
        }
    }

    fun onUploadClicked(upload: Upload) = effect(navigation.uploadDetail(upload))

    /** The detail removed [upload]. */
    fun remove(upload: Upload) = setState { copy(uploads = uploads?.filter { it.id != upload.id }) }

    /** The detail changed [upload] (its title). */
    fun modify(upload: Upload) = setState { copy(uploads = uploads?.map { if (it.id == upload.id) upload else it }) }

    fun onBackClicked() = withState {
        results.setResult(resultKey, uploads?.size ?: 0)
        effect(navigation.pop)
    }

    /** An upload's kind, by the backend's document type (`resourceDocType`): the code names only documents (PDF); the rest are images. */
    enum class UploadDocType(val value: Int) {
        PDF(1)
    }
}
