/*
 * Shows a place's location on an embedded map, lets the user set a pin and edit a geofence
 * polygon, and searches addresses through a Places autocomplete child fragment. The view model
 * drives the screen: its latLng and geofence streams feed displayPin and updateGeofence, and each
 * view state toggles panels, buttons, handle visibility and map type. The map arrives
 * asynchronously, so pinLocation and geofencePoints keep the latest values and onMapReady draws
 * them once a GoogleMap exists. Dragging a geofence handle reshapes the polygon live and reports
 * the final position, keyed by the handle's tag, to the view model. The MapView gets its lifecycle
 * calls forwarded by hand.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import base.BaseArgsFragment
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPlaceLocationBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.a
import com.ralvalia.mymilwaukee.places.list.placedetail.c
import extensions.setVisible
import location.LocationProvider
import logging.AppLog
import mvvm.BindingViewModelView
import places.GooglePlacesInitializer
import util.bitmapDescriptorOf
import util.colorOf

/**
 * Dependencies arrive through the constructor rather than arguments; the Boolean argument is the
 * shouldAddGeofence flag handed to the view model factory.
 */
class PlaceLocationFragment(
    private val googlePlacesInitializer: GooglePlacesInitializer,
    private val locationProvider: LocationProvider,
    viewModelSource: PlaceLocationViewModel.Source
) : BaseArgsFragment<FragmentPlaceLocationBinding, Boolean>(),
    BindingViewModelView<FragmentPlaceLocationBinding, PlaceLocationViewModel, PlaceLocationViewState>,
    OnMapReadyCallback {

    override val title: String
        get() = getString(R.string.place_set_location)

    private val bundleKey = BUNDLE_KEY
    /**
     * The exception fires only when arguments is null; a Bundle lacking the key makes getBoolean
     * return false instead.
     */
    private val shouldAddGeofence: Boolean by lazy {
        arguments?.getBoolean(bundleKey.key) ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
    }

    // The view model lifecycle is managed by this Fragment.
    private val viewModelLazy = createViewModelLazy(
        PlaceLocationViewModel::class,
        storeProducer = { viewModelStore },
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(shouldAddGeofence) }
    )
    /**
     * The first access builds the view model from viewModelSource with shouldAddGeofence, so
     * arguments must already be set by then.
     */
    override val viewModel: PlaceLocationViewModel by viewModelLazy

    /**
     * Null until onMapReady and again after onDestroyView, so every drawing call checks it first.
     */
    var googleMap: GoogleMap? = null

    /**
     * The place pin; whether it is null also decides in focusCamera between an animated and an
     * instant camera move.
     */
    var mapMarker: Marker? = null
    /**
     * Last pin location and geofence points received, drawn again once a map becomes ready.
     */
    private var pinLocation: LatLng? = null
    private var geofencePoints: List<LatLng>? = null
    /**
     * Draggable handles, one per geofence point and added in point order, so a handle's list index
     * matches its point index in the polygon.
     */
    var geofenceMarkers = mutableListOf<Marker>()
    var geofencePolygon: Polygon? = null
    var autoCompleteFragment: AutocompleteSupportFragment? = null
    private var mapView: MapView? = null
    /**
     * Starts at 17 and follows the camera zoom after onMapReady, so re-centering on a new pin
     * keeps the zoom the user chose.
     */
    var zoomLevel = 17f

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentPlaceLocationBinding.inflate(inflater, parent, attachToRoot)

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // The map type comes from the current view state; later changes are applied in updateView.
        map.mapType = viewModel.viewState.mapType
        val uiSettings = map.uiSettings
        // A RemoteException from this settings call is rethrown as the unchecked
        // RuntimeRemoteException.
        try {
            uiSettings.c.E(true)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        map.uiSettings.a(true)

        map.o { latLng -> viewModel.onMapClicked(latLng) }

        // Only geofence handles are created draggable, so these callbacks see handles and not the
        // place pin.
        map.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {
            }

            override fun onMarkerDrag(marker: Marker) {
                // Reshapes the polygon on every drag step so the fill follows the finger before
                // the view model hears of the move.
                updatePolygonShape(marker)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                // The tag is the point index set in updateGeofence; the Int cast relies on that.
                viewModel.onMarkerMoved(marker.tag as Int, marker.position)
            }
        })

        map.k { zoomLevel = map.cameraPosition.zoom }

        // A pin location already received is placed on this map; otherwise the camera centers on
        // the last known device location, or DEFAULT_LOCATION when there is none.
        pinLocation
            ?.let { placeMarker(it) }
            ?: googleMap?.let {
                // currentBest can be null, which is when the camera falls back to
                // DEFAULT_LOCATION.
                val currentLocation = locationProvider.currentBest
                focusCamera(
                    if (currentLocation != null) LatLng(currentLocation.latitude, currentLocation.longitude) else DEFAULT_LOCATION,
                    it
                )
            }
        // Replays a geofence that arrived before the map was ready.
        geofencePoints?.let { updateGeofence(it) }
    }

    override fun onViewModelInitialized() {
        observe(viewModel.placeTransformation)
        // Each emitted location, or null, goes to displayPin, which also caches it for a map that
        // is not ready yet.
        observe(viewModel.latLng, ::displayPin)
        observe(viewModel.geofence) { geofence ->
            val latLngs = geofence.points?.asLatLngs()
            // A geofence without points passes null, which clears any drawn handles and polygon.
            updateGeofence(latLngs)
        }
        viewModel.activityViewModel?.run {
            // A back press from the activity takes the same route as the toolbar home button.
            backPressed?.observe(this@PlaceLocationFragment) { handleBackPressedEvent() }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.onNavigateBack()
            }

            R.id.action_save -> {
                viewModel.save()
            }

            R.id.action_edit -> {
                viewModel.edit()
            }
        }
        // Every item, recognised or not, is reported as handled.
        return true
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // The menu appears only for users able to edit and when the state names a menu resource;
        // updateView invalidates the menu on every state, so this reruns as the state changes.
        if (viewModel.ableToEditInventory) {
            viewModel.viewState.menuFile?.let { menuInflater.inflate(it, menu) }
        }

        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuClosed(menu: Menu) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        viewBinding.value?.let { binding ->
            binding.mapView.onCreate(savedInstanceState)
            // Places must be initialized before the autocomplete fragment below is configured or
            // used.
            googlePlacesInitializer.initialize()
            activity?.let { MapsInitializer.initialize(it) }
            // The map comes back through onMapReady, which may run after this method returns.
            newBinding?.mapView?.getMapAsync(this@PlaceLocationFragment)
            binding.mapView.onResume()

            this@PlaceLocationFragment.mapView = binding.mapView

            // The cast throws if the layout holds no AutocompleteSupportFragment under this id.
            val autocompleteFragment = (childFragmentManager.findFragmentById(R.id.fragmentAutoComplete) as AutocompleteSupportFragment)
            this@PlaceLocationFragment.autoCompleteFragment = autocompleteFragment

            // Selected places carry only these fields, which is what onGooglePlaceSelected gets to
            // work with.
            autocompleteFragment.setPlaceFields(
                listOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG))
        }

        return view
    }

    override fun FragmentPlaceLocationBinding.addViewListeners() {

        // The directions button asks the view model for the place's coordinates.
        btnDirection.setOnClickListener { viewModel.onGetLatLng() }

        btnAddGeofence.setOnClickListener {
            viewModel.addGeofence()
        }

        btnRemoveGeofence.setOnClickListener {
            viewModel.removeGeofence()
        }

        // Dismissing hides both the directions button and the info panel together.
        ivDismissView.setOnClickListener {
            viewModel.hideDirectionsButton()
            viewModel.hideInfoPanel()
        }

        // Attached only if autoCompleteFragment has already been set in onCreateView.
        autoCompleteFragment?.run {
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onError(status: Status) {
                    // Autocomplete errors are only logged; the screen state does not change.
                    if (AppLog.isLoggable(Log.ERROR, null)) {
                        AppLog.log(Log.ERROR, "Google Places autocomplete error --> $status", null)
                    }
                }

                override fun onPlaceSelected(place: Place) {
                    viewModel.onGooglePlaceSelected(place)
                }
            })
        }

        btnInfo.setOnClickListener {
            findNavController().navigate(
                PlaceLocationFragmentDirections.actionPlaceLocationFragmentToPlaceLocationInfoFragment()
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView restore its own state when onCreate gets this bundle back.
        mapView?.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.value?.run { mapView.onResume() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        // Drops every reference tied to this map; pinLocation and geofencePoints stay so a
        // recreated view can redraw them in onMapReady.
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        mapMarker = null
        geofenceMarkers.clear()
        geofencePolygon = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     *
     * Display the place pin, or remove it when there is no location
     *
     * @param location place the pin at this location
     *
     */
    private fun displayPin(location: LatLng?) {
        // Cached before drawing so a map that becomes ready later still shows the latest pin.
        pinLocation = location
        if (location == null) {
            removeMapMarker()
        } else {
            placeMarker(location)
        }
    }

    fun placeMarker(location: LatLng) {
        // Skips work when the pin already sits there; with no marker the position is null, so the
        // first location always passes.
        if (mapMarker?.position != location) {
            // Without a map nothing is drawn here; onMapReady places the cached pin later.
            googleMap?.let {
                // The camera moves before the marker exists on the first call, so the first
                // placement jumps and later ones animate. For example, a first location moves
                // instantly and adds a marker, and a second one animates while the same marker is
                // repositioned.
                focusCamera(location, it)

                if (mapMarker != null) {
                    mapMarker?.position = location
                } else {
                    val options = MarkerOptions().position(location)
                    mapMarker = it.addMarker(options)
                }
            }
        }
    }

    /**
     * Moves the camera to the location, animating when a marker is already shown.
     */
    fun focusCamera(location: LatLng, map: GoogleMap) {
        // Uses the tracked zoomLevel so focusing does not reset the user's zoom.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(location, zoomLevel))

        if (mapMarker != null) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    /**
     * Clear the map and forget the pin location
     */
    internal fun removeMapMarker() {
        googleMap?.run {
            // clear() removes every marker and shape on the map, not only the pin.
            clear()
            mapMarker = null
        }
    }

    private fun handleBackPressedEvent() {
        viewModel.onNavigateBack()
    }

    override fun FragmentPlaceLocationBinding.updateView(viewState: PlaceLocationViewState) {
        // Update the menu to match the view state
        activity?.invalidateOptionsMenu()
        // Address text also goes to the autocomplete box below, so both show the same address.
        tvAddress.text = viewState.address
        llInfoPanel.setVisible(viewState.infoPanelVisibility)
        btnDirection.setVisible(viewState.directionsButtonVisible)
        cvAddressSearch.setVisible(viewState.searchBoxVisible)
        autoCompleteFragment?.setText(viewState.address)
        tvPressMap.setVisible(viewState.instructionVisible)
        ivPressDot.setVisible(viewState.instructionVisible)
        btnAddGeofence.setVisible(viewState.addGeofenceButtonVisible)
        btnRemoveGeofence.setVisible(viewState.removeGeofenceButtonVisible)

        // Geofence handles follow the state, so they can be shown only while editing.
        togglePolygonMarkers(viewState.polygonHandleVisible)
        ivDismissView.setVisible(viewState.canEdit)
        mapView.setVisible(viewState.mapViewVisible)

        googleMap?.run {
            // Returning here only skips reassigning an unchanged map type, because it is the last
            // step.
            if (mapType == viewState.mapType) return
        }

        googleMap?.mapType = viewState.mapType
    }

    internal fun togglePolygonMarkers(visible: Boolean) {
        geofenceMarkers.forEach { it.isVisible = visible }
    }

    private fun updatePolygonShape(marker: Marker) {
        // The handle's position in geofenceMarkers equals its point index because handles are
        // added in point order.
        val index = geofenceMarkers.indexOf(marker)
        val points = geofencePolygon?.points
        if (points != null) {
            if (index < points.size) {
                points[index] = marker.position
                // The first point also closes the polygon as its last point
                if (index == 0) {
                    // With a ring A, B, C, A, dragging handle 0 rewrites both the first and the
                    // last entry.
                    points[points.lastIndex] = marker.position
                }
            }
            // Assigning the list back is what redraws the polygon with the new shape.
            geofencePolygon?.points = points
        }
    }

    /** Adds map handles and a polygon for the specified geofence. */
    internal fun updateGeofence(points: List<LatLng>?) {
        // Cached first so onMapReady can draw it when the map is not ready yet.
        geofencePoints = points
        if (googleMap == null) {
            return
        }
        // Old handles and polygon go before redrawing, so repeated updates never stack shapes.
        clearGeofence()

        /** If the geofence has associated points then draw the geofence. */
        if (points != null) {
            points.forEachIndexed { index, point ->
                val markerOptions = MarkerOptions()
                markerOptions.position(point)
                // Centering the anchor puts the middle of the handle image on the vertex.
                markerOptions.anchor(0.5f, 0.5f)
                val context = context
                // The handle drawable is rendered at its intrinsic size into a bitmap for the
                // marker icon; with no context or no drawable the icon is left null.
                val handleBitmap = if (context != null) {
                    ContextCompat.getDrawable(context, R.drawable.map_handle)?.let { drawable ->
                        val bitmap = Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        bitmap
                    }
                } else {
                    null
                }
                markerOptions.icon(handleBitmap?.let { bitmapDescriptorOf(it) })
                markerOptions.draggable(true)
                markerOptions.K1 = 1f

                googleMap?.let { map ->
                    val markerAdded = map.addMarker(markerOptions)
                    // The index tag is what onMarkerDragEnd reports back to the view model.
                    markerAdded?.tag = index
                    // New handles take the current visibility, since updateView only toggles
                    // handles that already exist.
                    markerAdded?.isVisible = viewModel.viewState.polygonHandleVisible
                    markerAdded?.let { geofenceMarkers.add(it) }
                }
            }

            /** Add the polygon */
            if (googleMap != null && points.isNotEmpty()) {
                // Colours need a context from the binding root, so without a binding no polygon is
                // drawn, though the camera still moves.
                viewBinding.value?.let {
                    geofencePolygon = googleMap?.addPolygon(
                        PolygonOptions()
                            .addAll(points)
                            .fillColor(colorOf(R.color.blue_translucent, it.root.context)) // Adds a fill color
                            .strokeColor(colorOf(R.color.ok_level_blue, it.root.context)) // Adds the border
                    )
                }

                /** Move camera to show the polygon. */
                val builder = LatLngBounds.Builder()
                points.forEach { point -> builder.include(point) }
                val bounds = builder.build()

                // Adjust for padding to ensure it can be seen
                val SPACE_FOR_ADDRESS = 250

                val halfScreenWidth = resources.displayMetrics.widthPixels / 2
                // Padding is 250 px, or one less than half the screen width when that is smaller;
                // a 400 px wide screen gives 199, so some width always remains for the bounds.
                val padding = minOf(halfScreenWidth - 1, SPACE_FOR_ADDRESS)
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
            }
        }
    }

    /** Removes the geofence polygon and map handles. */
    internal fun clearGeofence() {
        // Leaves geofencePoints as they are, so only the drawn shapes go.
        geofenceMarkers.forEach { marker -> marker.remove() }
        geofenceMarkers.clear()
        geofencePolygon?.remove()
        geofencePolygon = null
    }
}
