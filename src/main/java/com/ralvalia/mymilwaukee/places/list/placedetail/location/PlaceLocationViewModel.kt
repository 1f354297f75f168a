package com.ralvalia.mymilwaukee.places.list.placedetail.location

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.FirebaseLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import api.ApiStatus
import app.core.ImageFileHelper
import app.core.Result
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.geocodewrapper.GeocodeWrapper
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.launch
import lazyutils.lazyUnsafe
import onekey.places.activity.PlaceViewModel
import onekey.places.data.Geofence
import onekey.places.data.GeofenceLatLng
import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest
import permissionguard.PermissionGuardFactory
import places.PlacesRepository
import rolepermissions.RolePermissions
import scope.AppCoroutineScope
import util.toPlaceRequest
import viewmodel.ViewModel2

/**
 * The place's location, as its fragment, `GeocodeLocationAction`, `PlaceTransformationMap` and its source use it:
 * the place's pin and address, and, while editing, a new pin from a tap on the map or a searched address, its geofence,
 * saved to the place (`PlacesRepository.updatePlace`). It opens editing when the place has no location yet, or to add
 * a geofence ([shouldAddGeofence]); the place detail guards it with the permission to set a location.
 */
class PlaceLocationViewModel(
    coroutineScope: AppCoroutineScope,
    private val places: PlacesRepository,
    private val apiStatus: ApiStatus,
    internal val geocodeWrapper: GeocodeWrapper,
    private val accountPermissions: RolePermissions,
    private val navigation: PlaceLocationNavigation,
    private val firebase: FirebaseLogger,
    private val imageUtil: ImageFileHelper,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    private val shouldAddGeofence: Boolean,
) : ViewModel2<PlaceLocationViewState>(coroutineScope) {

    interface Source {
        fun create(placeId: Boolean): ViewModelProvider.Factory
    }

    override val viewState = PlaceLocationViewStateImpl()

    private val permissionGuard = permissionGuardFactory.create(this)

    private val latLngLiveData = MutableLiveData<LatLng?>()
    private val geofenceLiveData = MutableLiveData<Geofence>()

    /** The pin: the place's location, or the one being set. */
    val latLng: LiveData<LatLng?> get() = latLngLiveData

    /** The geofence's corners (none when it has no geofence). */
    val geofence: LiveData<Geofence> get() = geofenceLiveData

    val placeTransformation: LiveData<PlaceImpl> by lazyUnsafe {
        val placeViewModel = activityViewModel as? PlaceViewModel
        // A place that the add-place flow is making has no id yet: its location goes into the flow's request.
        placeViewModel?.placeRequest?.takeIf { placeViewModel.activePlaceId == null }?.let { editNewPlace(it) }
        places.observePlace(placeViewModel?.activePlaceId ?: 0).map(PlaceTransformationMap(this))
    }

    private fun editNewPlace(request: PlaceRequest) {
        pendingPlaceRequest = request
        addressLine = request.addressLine.orEmpty()
        viewState.address = addressLine
        latLngLiveData.postValue(request.latitude?.let { LatLng(it, request.longitude ?: 0.0) })
        geofenceLiveData.postValue(request.geofence ?: Geofence(emptyList()))
        showEditing()
    }

    /** Editing needs a writable backend, as the place detail's location buttons do. */
    val ableToEditInventory: Boolean
        get() = !apiStatus.isReadOnly()

    private var shownPlace: PlaceImpl? = null
    var addressLine: String = ""

    /** The place's new location while it is edited; null while it shows the place as saved. */
    var pendingPlaceRequest: PlaceRequest? = null

    /** The place as the table holds it; the first one sets the screen up. */
    fun setActivePlace(place: PlaceImpl) {
        val first = shownPlace == null
        shownPlace = place
        if (!first || pendingPlaceRequest != null) return
        addressLine = place.addressLine.orEmpty()
        showSaved(place)
        if (place.latLng == null || shouldAddGeofence) edit()
        if (shouldAddGeofence && place.geofence == null) addGeofence()
    }

    private fun showSaved(place: PlaceImpl) {
        latLngLiveData.postValue(place.latLng)
        geofenceLiveData.postValue(place.geofence ?: Geofence(emptyList()))
        viewState.address = place.addressLine.orEmpty()
        viewState.canEdit = false
        viewState.searchBoxVisible = false
        viewState.instructionVisible = false
        viewState.polygonHandleVisible = false
        viewState.infoPanelVisibility = place.latLng != null
        viewState.directionsButtonVisible = place.latLng != null
        viewState.addGeofenceButtonVisible = false
        viewState.removeGeofenceButtonVisible = false
        viewState.menuFile = if (place.latLng != null) R.menu.place_location_edit_menu else null
    }

    /** Editing: the search box, the pin's instruction and the geofence's controls; Save in the menu. */
    fun edit() {
        val place = shownPlace ?: return
        pendingPlaceRequest = toPlaceRequest(place.typeId, place)
            .copy(latitude = place.latitude, longitude = place.longitude, addressLine = place.addressLine)
        showEditing()
    }

    private fun showEditing() {
        viewState.canEdit = true
        viewState.searchBoxVisible = true
        viewState.directionsButtonVisible = false
        viewState.menuFile = R.menu.basic_save_menu
        showEditControls()
    }

    private fun showEditControls() {
        val request = pendingPlaceRequest ?: return
        val hasPin = request.latitude != null
        viewState.instructionVisible = !hasPin
        viewState.infoPanelVisibility = hasPin
        viewState.polygonHandleVisible = true
        viewState.addGeofenceButtonVisible = hasPin && request.geofence?.points.isNullOrEmpty()
        viewState.removeGeofenceButtonVisible = !request.geofence?.points.isNullOrEmpty()
    }

    fun onMapClicked(latLng: LatLng) {
        if (pendingPlaceRequest == null) return
        movePin(latLng, null)
        launch { geocodeLocation(this@PlaceLocationViewModel, latLng) }
    }

    fun onGooglePlaceSelected(place: Place) {
        if (pendingPlaceRequest == null) return
        place.latLng?.let { movePin(it, place.address) }
    }

    private fun movePin(latLng: LatLng, address: String?) {
        addressLine = address.orEmpty()
        pendingPlaceRequest = pendingPlaceRequest?.copy(latitude = latLng.latitude, longitude = latLng.longitude, addressLine = address)
        viewState.address = address.orEmpty()
        latLngLiveData.postValue(latLng)
        showEditControls()
    }

    /** A geofence handle moved: that corner of the geofence follows it. */
    fun onMarkerMoved(index: Int, position: LatLng) {
        val request = pendingPlaceRequest ?: return
        val points = request.geofence?.points ?: return
        if (index !in points.indices) return
        val moved = Geofence(points.mapIndexed { i, point -> if (i == index) GeofenceLatLng(position.latitude, position.longitude) else point })
        pendingPlaceRequest = request.copy(geofence = moved)
    }

    /** A square geofence around the pin, its corners to be dragged into shape. */
    fun addGeofence() {
        val request = pendingPlaceRequest ?: return
        val latitude = request.latitude ?: return
        val longitude = request.longitude ?: return
        val d = GEOFENCE_HALF_SIDE
        val square = Geofence(listOf(
            GeofenceLatLng(latitude + d, longitude - d), GeofenceLatLng(latitude + d, longitude + d),
            GeofenceLatLng(latitude - d, longitude + d), GeofenceLatLng(latitude - d, longitude - d),
        ))
        pendingPlaceRequest = request.copy(geofence = square)
        geofenceLiveData.postValue(square)
        showEditControls()
    }

    /** An empty geofence: the backend's place then has none (a left-out one would keep the old). */
    fun removeGeofence() {
        val request = pendingPlaceRequest ?: return
        pendingPlaceRequest = request.copy(geofence = Geofence(emptyList()))
        geofenceLiveData.postValue(Geofence(emptyList()))
        showEditControls()
    }

    fun hideDirectionsButton() {
        viewState.directionsButtonVisible = false
    }

    fun hideInfoPanel() {
        viewState.infoPanelVisibility = false
    }

    /** Directions to the place's pin, in the maps app. */
    fun onGetLatLng() {
        latLng.value?.let { sendViewEffect(navigation.googleMaps(it.latitude, it.longitude)) }
    }

    /**
     * Saves the place's new location, then goes back to the place (a new place's goes into the add-place flow's request,
     * which its details screen sends); a refused save keeps the screen.
     */
    fun save() {
        val request = pendingPlaceRequest ?: return
        val placeViewModel = activityViewModel as? PlaceViewModel
        if (placeViewModel != null && placeViewModel.activePlaceId == null) {
            placeViewModel.placeRequest = request
            sendViewEffect(navigation.pop)
            return
        }
        val place = shownPlace ?: return
        permissionGuard.runIfAllowed(accountPermissions.canExportData()) {
            launch {
                val stored = places.getPlace(place.id).await() ?: place
                when (val result = places.updatePlace(place.id, toPlaceRequest(stored.typeId, stored).copy(latitude = request.latitude,
                        longitude = request.longitude, addressLine = request.addressLine, geofence = request.geofence)).await()) {
                    is Result.Success -> {
                        pendingPlaceRequest = null
                        sendViewEffect(navigation.pop)
                    }
                    is Result.Error -> showError(result.message)
                    is Result.Failure -> showError(resourceProvider.getString(R.string.error_no_connection))
                    else -> {}
                }
            }
        }
    }

    private fun showError(message: String) = sendViewEffect(
        DialogState(
            title = resourceProvider.getString(R.string.transfer_error),
            message = message,
            buttons = listOf(DialogButton(text = resourceProvider.getString(R.string.ok))),
        )
    )

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    inner class PlaceLocationViewStateImpl : PlaceLocationViewState {
        override var address: String by BaseViewState("")
        override var removeGeofenceButtonVisible: Boolean by BaseViewState(false)
        override var addGeofenceButtonVisible: Boolean by BaseViewState(false)
        override var directionsButtonVisible: Boolean by BaseViewState(false)
        override var infoPanelVisibility: Boolean by BaseViewState(false)
        override var polygonHandleVisible: Boolean by BaseViewState(false)
        override var lastSeen: String by BaseViewState("")
        override var instructionVisible: Boolean by BaseViewState(false)
        override var searchBoxVisible: Boolean by BaseViewState(false)
        override var canEdit: Boolean by BaseViewState(false)
        override var menuFile: Int? by BaseViewState(null)
        override var mapViewVisible: Boolean by BaseViewState(true)
        override var mapType: Int by BaseViewState(GoogleMap.MAP_TYPE_NORMAL)
    }

    private companion object {
        /** Half a side of a new geofence, in degrees: 0.002° a side, a guess (no file gives a size). */
        const val GEOFENCE_HALF_SIDE = 0.001
    }
}
