/*
 * Drives a create-kit form. Each edit replaces the immutable KitRequest with a copy, while
 * FormState mirrors those values for the view through observable delegates. The save clicks launch
 * coroutines that run saveAndClose or saveAndAddItems. uploadImage and createKit report progress
 * and errors through sendViewEffect, and uploadImage writes the uploaded URL into the request
 * before its callback runs. The image chooser gets the pick and reset lambdas, which share
 * imageUri with uploadImage.
 */
package onekey.kits.create

import alertdialog.DialogButton
import alertdialog.DialogState
import color.ColorResolver
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import firebase.FirebaseLogger
import firebase.FirebaseReference
import images.ImageRepo
import images.LaunchUtils
import kits.KitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.images.data.core.ImageUploadResponse
import onekey.kits.data.core.KitRequest
import onekey.places.data.PlaceImpl
import places.PlacesRepository
import app.core.ImageFileHelper
import app.core.Result
import createkit.CreateKitState
import createkit.CreateKitViewModelFactory
import createkit.saveAndAddItems
import createkit.saveAndClose
import app.viewmodel.ActivityAwareViewModel

class CreateKitViewModel(
    stateHandle: CoroutineScope2,
    private val placeRepository: PlacesRepository,
    private val kitRepository: KitRepository,
    val resourceProvider: ResourceProvider,
    val navigation: CreateKitNavigation,
    val analyticsTracker: FirebaseLogger,
    private val imageUploader: ImageRepo,
    private val imageFileMapper: ImageFileHelper,
    private val params: CreateKitParams,
) : ActivityAwareViewModel<CreateKitState>(stateHandle) {
    /**
     * formState is also the viewState, so assignments to its delegated properties are what the
     * view sees.
     */
    val formState = FormState()
    override val viewState: CreateKitState get() = formState
    /**
     * When loadPlace returns null, the assignment is skipped and the previous place stays.
     */
    var selectedPlace: PlaceImpl? = null
    /**
     * Holds the locally picked image until uploadImage sends it; null means there is nothing to
     * upload.
     */
    private var imageUri: String? = null
    /**
     * Starts false because the initial request has a blank number and a null name.
     */
    val canSave = MutableStateFlow(false)

    /**
     * Starts with an empty kitNumber and every other field null; each update swaps in a copy
     * rather than mutating it.
     */
    var request = KitRequest("", null, null, null, null)

    init {
        // The place id goes onto the request before the lookup, so the request keeps it even if no
        // place is found; the name is shown only when loadPlace returns one.
        params.placeId?.toLong()?.let {
            launch {
                request = request.copy(placeId = it)
                selectedPlace = placeRepository.loadPlace(it.toInt()) ?: return@launch
                formState.placeName = selectedPlace!!.name
            }
        }

        analyticsTracker.log(FirebaseReference.Kits.CreateKit.SCREEN)
    }

    fun navigateAfterSave() {
        // popOnFinish picks between the pop and finish effects.
        if (params.popOnFinish) {
            sendViewEffect(navigation.pop)
        } else sendViewEffect(navigation.finish)
    }

    /**
     * Copies the request back into the form, turning a null kitName into "" because the form field
     * is non-null. It runs on resume and at the start of onReset.
     */
    fun syncFormState() {
        formState.kitNumber = request.kitNumber
        formState.kitName = request.kitName ?: ""
        formState.notes = request.notes
    }

    override suspend fun onResume() {
        super.onResume()
        syncFormState()
    }

    private fun showError(message: String?) {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.onekey_message_error),
                message = message ?: resourceProvider.getString(R.string.onekey_error_create_kit),
                buttons = listOf(DialogButton(resourceProvider.getString(R.string.onekey_button_ok)))
            )
        )
    }

    /**
     * Receives the chosen image URI from the chooser; a null URI changes nothing. The flags it
     * sets are the inverse of those set by onReset.
     */
    val onPlaceNameChanged = { newImageUri: String? ->
        if (newImageUri != null) {
            imageUri = newImageUri
            formState.imageUrl = newImageUri
            formState.imageVisible = true
            formState.addImageVisible = false
            formState.changeImageVisible = true
        }
    }

    fun updateCanSave(request: KitRequest) {
        // Both fields must be non-blank, and a null name fails. For example, number "A1" with name
        // "  " gives false.
        canSave.value =
            request.kitNumber.isNotBlank() && request.kitName?.isNotBlank() == true
    }

    /** The kit's name, as the form's kit name field hands it on; saving is allowed again or not. */
    fun updateKitName(kitName: String) {
        request = request.copy(kitName = kitName)
        updateCanSave(request)
    }

    /** The kit's number (its serial number field); saving is allowed again or not. */
    fun updateSerialNumber(kitNumber: String) {
        request = request.copy(kitNumber = kitNumber)
        updateCanSave(request)
    }

    /** Notes don't count for saving. */
    fun updateNotes(notes: String) {
        request = request.copy(notes = notes)
    }

    fun clickSave() {
        launch { saveAndClose() }
    }

    fun clickSaveAndAdd() {
        launch { saveAndAddItems() }
    }

    fun clickScanSerialNumber() = sendViewEffect(navigation.scanBarcode)

    fun clickPlace() = sendViewEffect(navigation.searchPlaceId)

    /** The photo choices, with the picked photo and the removal that the click code hands them. */
    fun clickAddImage() = sendViewEffect(LaunchUtils.imageChooser(onPlaceNameChanged, onReset, cameraEnabled = true))

    fun clickChangeImage() = clickAddImage()

    /** The picked place goes onto the request, and its name into the form, as a place given in the params. */
    suspend fun onPlaceSelected(placeId: Long) {
        request = request.copy(placeId = placeId)
        selectedPlace = placeRepository.loadPlace(placeId.toInt()) ?: return
        formState.placeName = selectedPlace!!.name
    }

    /**
     * Shows saving progress and clears it once the repository returns. Failure shows the generic
     * create-kit error, Error shows a message resolved from the API code and text, and only
     * Success passes the new kit id to onSuccess.
     */
    suspend fun createKit(onSuccess: (Long) -> Unit) {
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.onekey_progress_saving)))

        val result = kitRepository.createKit(request)
        sendViewEffect(LoadState.ProgressMessageType.NONE)
        when (result) {
            is Result.Failure -> showError(null)
            is Result.Error -> showError(
                ColorResolver.resolveErrorMessage(
                    result.apiErrorCode,
                    result.errorMessage,
                    resourceProvider
                )
            )

            is Result.Success -> {
                onSuccess(result.data.id)
            }
        }
    }

    /**
     * With no picked image it calls onDone straight away. Otherwise onDone runs only after a
     * successful upload has put the returned URL on the request, so a later createKit sends it. On
     * Failure it shows the server-error text, and on Error it shows the result's own message,
     * falling back to the create-kit error when that is null.
     */
    suspend fun uploadImage(onDone: suspend () -> Unit) {
        if (imageUri == null) {
            onDone()
        } else {
            sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.onekey_progress_saving)))
            val imagePart = ImageFileHelper.createImagePart(imageUri!!)
            val result = imageUploader.upload(imagePart).await()

            sendViewEffect(LoadState.ProgressMessageType.NONE)

            when (result) {
                is Result.Failure -> showError(resourceProvider.getString(R.string.onekey_message_server_error))
                is Result.Error -> showError(result.errorMessage)
                is Result.Success<ImageUploadResponse> -> {
                    request = request.copy(imageUrl = result.data.url)
                    onDone()
                }
            }
        }
    }

    /**
     * Drops the picked image from imageUri, the request and the form, and restores the add-image
     * state.
     */
    val onReset = {
        syncFormState()
        imageUri = null
        request = request.copy(imageUrl = null)
        formState.imageUrl = null
        formState.imageVisible = false
        formState.addImageVisible = true
        formState.changeImageVisible = false
    }

    /**
     * Each field is delegated to ObservableViewState with its starting value; placeName begins as
     * the "none" string resource.
     */
    inner class FormState : CreateKitState {
        override var kitNumber: String by ObservableViewState("")
        override var kitName: String by ObservableViewState("")
        override var notes: String? by ObservableViewState(null)
        override var placeName: String by ObservableViewState(
            resourceProvider.getString(R.string.onekey_place_none)
        )
        override var imageUrl: String? by ObservableViewState(null)
        override var imageVisible by ObservableViewState(false)
        override var addImageVisible by ObservableViewState(true)
        override var changeImageVisible by ObservableViewState(false)
    }

    /**
     * The factory takes params when the view model is created, not through injection.
     */
    interface CreateKitViewModelAssistedFactory : ViewModelFactoryBase<CreateKitViewModel> {
        fun createViewModel(params: CreateKitParams): CreateKitViewModelFactory
    }
}
