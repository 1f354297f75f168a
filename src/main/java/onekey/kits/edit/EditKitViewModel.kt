/*
 * Edits one kit chosen by transferKitId. On creation it reads how many transfers involve the kit,
 * loads the kit, copies its fields into a pending KitRequest and pushes them into the view state.
 * The user can pick or clear an image, and saving uploads any picked image before sending the
 * update, so the server URL goes into the request. The load, clear and upload steps all change the
 * shared kitRequest with copy. Loading messages and error dialogs go out as view effects, and each
 * resume re-checks whether the kit is involved in a transfer.
 */
package onekey.kits.edit

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.Result
import app.core.UrlPatterns
import coroutines.CoroutineScope2
import editkit.KitViewStateContract
import errors.getErrorMessage
import factory.ViewModelFactoryBase
import app.featureflags.FeatureFlagSource
import firebase.FirebaseLogger
import images.ImageRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import loading.LoadState.HideTextMessage
import loading.LoadState.TextMessage
import model.KitDetails
import onekey.kits.data.core.KitRequest
import permissionguard.PermissionGuardFactory
import places.PlacesRepository
import repository.KitRepository
import repository.TransferRepository
import rolepermissions.RolePermissions
import onekey.tooltransfers.repo.ToolTransfers
import app.viewmodel.ActivityAwareViewModel

public class EditKitViewModel (
    scope: CoroutineScope2,
    featureFlags: FeatureFlagSource,
    private val placesRepository: PlacesRepository,
    private val kitRepository: KitRepository,
    private val transferRepository: TransferRepository,
    private val rolePermissions: RolePermissions,
    private val resourceProvider: ResourceProvider,
    private val navigation: EditKitNavigation,
    private val kitTransferService: ToolTransfers,
    private val analyticsTracker: FirebaseLogger,
    private val imageUploader: ImageRepo,
    private val imageRequestFactory: ImageFileHelper,
    permissionGuardFactory: PermissionGuardFactory,
    private val transferKitId: Long
) : ActivityAwareViewModel<KitViewStateContract>(scope) {
    /**
     * Read once at construction. When false, checkKitInvolvedInUpcomingTransfer skips the remote
     * call and sets isKitInvolvedInTransfer to false.
     */
    private val isTransferFeatureEnabled = featureFlags.isSessionExpired
    /**
     * Starts with a blank kit number and null fields, so updateSaveEnabled rejects it until
     * loadKitDetails fills it in. Later changes replace only imageUrl through copy.
     */
    private var kitRequest = KitRequest("", null, null, null, null)
    /**
     * Non-null only after an image is picked. While it is set, uploadImage uploads before
     * submitting, and onClearClick resets it.
     */
    private var imageUri: String? = null
    private var currentKit: KitDetails? = null
    private var isKitInvolvedInTransfer = false
    override val viewState: KitViewStateContract = EditKitViewState()
    private val viewModelHelper = permissionGuardFactory.create(this)

    /**
     * Each tap launches a separate saveKit coroutine in the view model's scope.
     */
    val onSaveClick: () -> Unit = {
        launch { saveKit() }
    }

    /**
     * A null argument is ignored. A non-null one is kept as the pending upload and shown, with the
     * add control hidden and the change control shown.
     */
    val onKitNumberChanged: (String?) -> Unit = { uri ->
        uri?.let {
            imageUri = uri
            viewState.imageUrl = it
            viewState.imageVisible = true
            viewState.addImageVisible = false
            viewState.changeImageVisible = true
        }
    }
    /**
     * Sets imageUrl to an empty string rather than null, so the next update sends a blank URL
     * instead of the loaded one.
     */
    val onClearClick: () -> Unit = {
        syncViewStateFromRequest()
        imageUri = null
        kitRequest = kitRequest.copy(imageUrl = "")
        viewState.imageUrl = null
        viewState.imageVisible = false
        viewState.addImageVisible = true
        viewState.changeImageVisible = false
    }

    private val isSaveEnabled = MutableStateFlow(false)

    /**
     * Loading begins as soon as the view model is constructed.
     */
    init {
        launch { loadKitDetails() }
    }

    private suspend fun saveKit() {
        uploadImage {
            submitKit {
            }
        }
    }

    /**
     * unit runs only after a successful upload, or at once when no image is pending. On Error or
     * Failure it never runs, so the kit update is skipped and only an error dialog appears.
     */
    private suspend fun uploadImage(unit: suspend () -> Unit) {
        imageUri?.let { image ->
            sendViewEffect(TextMessage(resourceProvider.getString(R.string.message_save_kit)))
            val imagePart = ImageFileHelper.createImagePart(image)
            val result = imageUploader.upload(imagePart).await()
            sendViewEffect(HideTextMessage)
            when (result) {
                is Result.Success -> {
                    // The uploaded URL replaces the local URI in the request before unit submits
                    // it.
                    kitRequest = kitRequest.copy(imageUrl = result.data.url)
                    unit()
                }

                is Result.Error -> sendViewEffect(
                    buildErrorDialog(
                        result.errorMessage
                    )
                )
                is Result.Failure -> sendViewEffect(
                    buildErrorDialog(resourceProvider.getString(R.string.error_unexpected))
                )
            }
        } ?: run {
            unit()
        }
    }

    private suspend fun loadKitDetails() {
        // Load kit details from the repository
        val transferCount = transferRepository.countInvolvedTransfers(transferKitId)
        // A count of 2, for example, shows the disclaimer and makes the place button unclickable.
        // A count of 0 does the reverse.
        viewState.transferDisclaimerVisible = transferCount != 0
        viewState.placeButtonClickable = transferCount == 0
        val itemDetails = kitRepository.getKit(transferKitId)
        // When getKit returns null, the request and the view state keep their defaults.
        itemDetails?.let { item ->
            currentKit = item
            kitRequest = kitRequest.copy(
                kitNumber = item.kitNumber,
                kitName= item.kitName,
                placeId = item.placeId,
                imageUrl = item.imageUrl,
                notes = item.notes
            )

            // Falls back to the invalid-place text when placeId is null, when loadPlace finds no
            // place, or when the place has a null name.
            val place = item.placeId?.let { placesRepository.loadPlace(it.toInt())?.name ?: resourceProvider.getString(R.string.error_invalid_place) } ?: resourceProvider.getString(R.string.error_invalid_place)
            viewState.placeName = place
            // The view shows the normalized URL, while kitRequest keeps the raw stored value.
            var image = UrlPatterns.normalizeUrl(item.imageUrl)
            viewState.imageUrl = image
            // A non-blank stored URL shows the image and the change control. A null or blank one
            // shows only the add control.
            item.imageUrl.isNullOrBlank().not().let {
                viewState.imageVisible = it
                viewState.addImageVisible = !it
                viewState.changeImageVisible = it
            }
            // Runs after kitRequest is filled, so the text fields and the save flag reflect the
            // loaded kit.
            syncViewStateFromRequest()
        }
    }

    private suspend fun checkKitInvolvedInUpcomingTransfer() {
        // The message is shown without text and hidden on every path, including the early return.
        sendViewEffect(TextMessage(null))
        if (isTransferFeatureEnabled.not()) {
            isKitInvolvedInTransfer = false
            sendViewEffect(HideTextMessage)
            return
        }
        when (val result = kitTransferService.getKitsInvolved(transferKitId.toString())) {
            is Result.Success -> {
                // The kit counts as involved only if its id, converted to Int, is among the
                // returned kitIds. Error and Failure both count as not involved.
                isKitInvolvedInTransfer = result.data.items.map { kit -> kit.kitId }.contains(
                    transferKitId.toInt()
                )

            }

            is Result.Error -> {
                isKitInvolvedInTransfer = false
            }

            is Result.Failure -> {
                isKitInvolvedInTransfer = false
            }
        }
        sendViewEffect(HideTextMessage)
    }

    /**
     * Builds a one-button OK dialog. A null message falls back to the n_a string.
     */
    private fun buildErrorDialog(errorMessage: String?): DialogState {
        val title = resourceProvider.getString(R.string.error_message_header)
        val message = errorMessage ?: resourceProvider.getString(R.string.n_a)
        val positiveButton =
            DialogButton(
                resourceProvider.getString(R.string.ok)
            )
        return DialogState(
            title,
            message,
            arrayOf(positiveButton)
        )
    }

    /**
     * Kit number "12" with name "  " stays disabled. Both the number and a non-null name must be
     * non-blank.
     */
    private fun updateSaveEnabled(kit: KitRequest) {
        isSaveEnabled.value =
            kit.kitNumber.isNotBlank()
                    && !kit.kitName.isNullOrBlank()
    }

    /**
     * A null kitName appears as an empty string, and the save flag is recomputed from the same
     * request.
     */
    private fun syncViewStateFromRequest() {
        viewState.kitNumber = kitRequest.kitNumber
        viewState.kitName = kitRequest.kitName.orEmpty()
        viewState.notes = kitRequest.notes
        updateSaveEnabled(kitRequest)
    }

    /**
     * For Error, the message comes from the result code together with its message. Failure passes
     * null, so the dialog shows the n_a text.
     */
    private suspend fun submitKit(unit: () -> Unit) {
        sendViewEffect(TextMessage(resourceProvider.getString(R.string.message_save_kit)))
        val result = kitRepository.updateKit(transferKitId, kitRequest)
        sendViewEffect(HideTextMessage)
        when (result) {
            is Result.Success -> unit()
            is Result.Error -> sendViewEffect(
                buildErrorDialog(
                    errorMessage = result.code.getErrorMessage(
                        result.errorMessage,
                        resourceProvider
                    )
                )
            )

            is Result.Failure -> sendViewEffect(buildErrorDialog(null))
        }
    }

    override suspend fun onResume() {
        super.onResume()
        // Runs after the base class handling, on every resume rather than only the first.
        checkKitInvolvedInUpcomingTransfer()
    }

    /**
     * The returned factory builds a view model whose transferKitId is the given id.
     */
    public interface EditKitViewModelFactory : ViewModelFactoryBase<EditKitViewModel> {
        public fun create(transferKitId: Long): ViewModelProvider.Factory
    }

    /**
     * Inner, so the placeName default can read resourceProvider. Until loadKitDetails reads the
     * transfer count, the disclaimer shows and the place button stays unclickable.
     */
    private inner class EditKitViewState : KitViewStateContract {
        override var kitNumber: String by ViewStateProperty("")
        override var kitName: String by ViewStateProperty("")
        override var notes: String? by ViewStateProperty(null)
        override var placeName: String by ViewStateProperty(resourceProvider.getString(R.string.error_invalid_place))
        override var transferDisclaimerVisible: Boolean by ViewStateProperty(true)
        override var placeButtonClickable: Boolean by ViewStateProperty(false)
        override var imageUrl: String? by ViewStateProperty(null)
        override var imageVisible: Boolean by ViewStateProperty(false)
        override var addImageVisible: Boolean by ViewStateProperty(false)
        override var changeImageVisible: Boolean by ViewStateProperty(false)
    }
}
