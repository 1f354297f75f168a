/*
 * Runs the vehicle-details step of adding a place. Text-field changes are held in private input
 * fields. They are copied into a PlaceRequest stored on the activity's PlaceViewModel whenever the
 * user leaves the screen or submits. On resume, the inputs and the view state are rebuilt from
 * that shared request and photo path, and the division name is looked up asynchronously. Submit
 * checks connectivity, creates the place, then uploads the pending photo if one exists and reloads
 * the place before finishing.
 */
package com.ralvalia.mymilwaukee.places.list.addplace.vehicle

import alertdialog.DialogFactory
import analytics.FirebaseLogger
import androidx.lifecycle.ViewModelProvider
import callback.ApiCallback
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.NetworkMonitor
import app.core.Result
import slider.ViewModelFactoryBase
import app.divisions.data.DivisionRepository
import imagepicker.LaunchUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import repository.PlacesRepository
import scope.CoroutineScope2
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel

class VehicleDetailsViewModel  constructor(
    coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    private val divisions: DivisionRepository,
    private val network: NetworkMonitor,
    private val navigation: VehicleDetailsNavigation,
    private val resourceProvider: ResourceProvider,
    private val firebase: FirebaseLogger,
    private val imageUtil: ImageFileHelper
) : ActivityAwareViewModel<VehicleDetailsViewModel.VehicleDetailsViewState>(coroutineScope) {

    override val viewState = VehicleDetailsViewState()

    interface Source : ViewModelFactoryBase<VehicleDetailsViewModel> {
        fun create(): ViewModelProvider.Factory
    }

    /**
     * Raw text as typed. The year stays a String here and is only parsed to Int when saveInputs
     * copies it into the request.
     */
    private var makeInput: String? = null
    private var modelInput: String? = null
    private var yearInput: String? = null
    private var licenseInput: String? = null

    /**
     * Saving first keeps the typed values in the shared request, so onResume can restore them
     * after the division picker returns.
     */
    fun divisionClicked() {
        saveInputs()
        sendViewEffect(navigation.searchableDivision)
    }

    fun addImageClicked() {
        launchImageSelector()
    }

    fun editImageClicked() {
        launchImageSelector()
    }

    /**
     * With no pending request the selected id is dropped, and getDivisionName then does nothing.
     */
    internal fun onDivisionSelected(divisionId: Long) = launch {
        pendingPlaceRequest?.let {
            pendingPlaceRequest = it.copy(
                divisionId = divisionId
            )
        }
        getDivisionName()
    }

    fun cancelClicked() {
        sendViewEffect(navigation.finish)
    }

    fun submitClicked() {
        // The offline branch shows a dialog without calling saveInputs, so typed values are not
        // copied into the request on that path.
        if (network.connected) {
            launch {
                saveInputs()
                // Without a shared request nothing is created and no effect is sent.
                val placeRequest = pendingPlaceRequest ?: return@launch
                val result = savePlace(placeRequest).await()
                // On success the new place's id drives the photo upload. On failure only
                // ProgressMessageType is sent and the screen stays open.
                if (result is Result.Success) {
                    processImage(result.data.id)
                } else {
                    sendViewEffect(LoadState.ProgressMessageType)
                }
            }
        } else {
            sendViewEffect(
                DialogFactory.create(
                    resourceProvider = resourceProvider,
                    text = resourceProvider.getString(R.string.dialog_title_no_network_connection)
                )
            )
        }
    }

    /**
     * The view state takes every request field, including nulls. The inputs are overwritten only
     * where the request has a value, so a null request field leaves the earlier typed text in the
     * input field.
     */
    override suspend fun onResume() {
        viewState.make = pendingPlaceRequest?.make
        viewState.model = pendingPlaceRequest?.model
        // The request keeps the year as Int, so 2019 becomes "2019" for display.
        viewState.year = pendingPlaceRequest?.year?.toString()
        viewState.license = pendingPlaceRequest?.licensePlate
        pendingPlaceRequest?.make?.let { makeInput = it }
        pendingPlaceRequest?.model?.let { modelInput = it }
        pendingPlaceRequest?.year?.let { yearInput = it.toString() }
        pendingPlaceRequest?.licensePlate?.let { licenseInput = it }
        setImageUrl(pendingPlacePhotoPath)
        getDivisionName()
    }

    fun licenseChanged(license: String?) {
        this.licenseInput = license
    }

    fun makeChanged(make: String?) {
        this.makeInput = make
    }

    fun modelChanged(model: String?) {
        this.modelInput = model
    }

    fun yearChanged(year: String?) {
        this.yearInput = year
    }

    fun navigateBack() {
        saveInputs()
        sendViewEffect(navigation.pop)
    }

    /**
     * Does nothing without a request or divisionId. A null lookup result sets divisionName to
     * null.
     */
    internal fun getDivisionName() {
        pendingPlaceRequest?.let { placeRequest ->
            placeRequest.divisionId?.let { divisionID ->
                launch {
                    viewState.divisionName =
                        divisions.getDivisionById(divisionID.toLong()).await()?.divisionName
                }
            }
        }
    }

    // Copies the typed inputs into the view state and the pending place request
    fun saveInputs() {
        viewState.make = makeInput
        viewState.model = modelInput
        viewState.year = yearInput
        viewState.license = licenseInput
        val pendingPlaceRequest = pendingPlaceRequest
        if (pendingPlaceRequest != null) {
            // toIntOrNull turns "2019" into 2019, but "20x9" or "" becomes null. Unparseable year
            // text is therefore lost from the request, while the view state keeps the raw text.
            this.pendingPlaceRequest = pendingPlaceRequest.copy(
                make = makeInput,
                model = modelInput,
                year = yearInput?.toIntOrNull(),
                licensePlate = licenseInput
            )
        }
    }

    internal fun launchImageSelector() {
        // deleteBlock is read at this moment, so the delete option reflects whether a photo was
        // set when the selector opened.
        sendViewEffect(LaunchUtils.imageSelectorIntent(selectImageBlock, deleteBlock))
    }

    fun setImageUrl(path: String?) {
        pendingPlacePhotoPath = path
        viewState.placeImageUrl = pendingPlacePhotoPath
        // The two flags are always opposites. An empty path counts as no photo: "" shows the add
        // control and hides the modify control, yet "" is still stored.
        viewState.modifyImageVisible = !path.isNullOrEmpty()
        viewState.addImageVisible = path.isNullOrEmpty()
    }

    // Stored on the hosting activity's view model so it survives across the add-place screens
    var pendingPlaceRequest: PlaceRequest?
        get() = (activityViewModel as? PlaceViewModel)?.let { viewModel ->
            viewModel.placeRequest
        }
        set(value) {
            (activityViewModel as? PlaceViewModel)?.let { viewModel ->
                viewModel.placeRequest = value
            }
        }

    var pendingPlacePhotoPath: String?
        get() = (activityViewModel as? PlaceViewModel)?.let { viewModel ->
            viewModel.placePhotoPath
        }
        set(value) {
            (activityViewModel as? PlaceViewModel)?.let { viewModel ->
                viewModel.placePhotoPath = value
            }
        }

    /**
     * A null selection is ignored, so the current photo stays.
     */
    internal val selectImageBlock: (String?) -> Unit
        get() = { value -> value?.let { setImageUrl(it) } }

    // Only offered when a photo is currently set
    internal val deleteBlock: (() -> Unit)?
        get() = if (!pendingPlacePhotoPath.isNullOrEmpty()) ({ setImageUrl(null) }) else null


    /**
     * Sends ProgressMessageType before finish, matching the effect sent on the failure paths.
     */
    internal fun exitAddFlow() {
        sendViewEffect(LoadState.ProgressMessageType)
        sendViewEffect(navigation.finish)
    }

    fun savePlace(placeRequest: PlaceRequest): Deferred<Result<PlaceImpl>> {
        return places.createPlace(placeRequest = placeRequest)
    }

    /**
     * A null id, or no pending photo (the run branch), ends the flow right away with nothing to
     * upload.
     */
    fun processImage(placeId: Int?) = launch {
        if(placeId == null){
            exitAddFlow()
            return@launch
        }
        pendingPlacePhotoPath?.let { imagePath ->
            val result = places.fetchPlaceName(
                placeId = placeId,
                image = imageUtil.createImagePart(imagePath)
            ).await()
            // The add flow ends from retrievePlace's load response, not here; that reload runs after
            // a successful upload, or once a failed upload's alert closes.
            if (result is Result.Success) retrievePlace(placeId)
            if(result is Result.Success) {
                // The uploaded result is kept on the shared request as its imageUrl.
                pendingPlaceRequest = pendingPlaceRequest?.copy(
                    imageUrl = result.data
                )
            }
            else{
                sendViewEffect(LoadState.ProgressMessageType)
                sendViewEffect(
                    DialogFactory.create(
                        resourceProvider = resourceProvider,
                        text = resourceProvider.getString(R.string.unable_to_save_image)
                    ).copy(onConfirm = { retrievePlace(placeId) })
                )
            }
        }?: run{
            exitAddFlow()
        }
    }

    internal fun retrievePlace(id: Int?){
        // A null id does nothing. A load failure sends ProgressMessageType without finishing, so
        // the user stays on this screen.
        id?.let{
            places.loadPlaceAsync(it,object : ApiCallback<PlaceImpl>() {
                override fun onResponse(response: PlaceImpl) {
                    exitAddFlow()
                }
                override fun onFailure(throwable: Throwable) {
                    sendViewEffect(LoadState.ProgressMessageType)
                }
            })
        }
    }

    /**
     * The defaults, add visible and modify hidden, match the no-photo state that setImageUrl(null)
     * produces.
     */
    inner class VehicleDetailsViewState : BaseViewModel.ViewState{
        var make: String? by ObservableViewState<String?>(null)
        var model: String? by ObservableViewState<String?>(null)
        var year: String? by ObservableViewState<String?>(null)
        var license: String? by ObservableViewState<String?>(null)
        var divisionName: String? by ObservableViewState<String?>(null)
        var placeImageUrl: String? by ObservableViewState<String?>(null)
        var addImageVisible: Boolean by ObservableViewState<Boolean>(true)
        var modifyImageVisible: Boolean by ObservableViewState<Boolean>(false)
    }
}
