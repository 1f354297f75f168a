/*
 * Shows one place's details: its image, names, counts, assigned items and people, transfer
 * controls and a Google map with the place's marker and geofence polygon. Rendering and actions go
 * through a view model built from the given source. Each view state is written into the binding,
 * and each click is forwarded to the view model. The map arrives asynchronously, so location and
 * geofence data that come before it are held or re-read and drawn later in onMapReady or
 * onMapLoaded. The fragment's own lifecycle callbacks are forwarded to the MapView, and the map
 * references are dropped when the view is destroyed.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import colors.ColorResolver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPlaceDetailBinding
import enums.ImageLoader
import app.keyboard.hideKeyboard
import com.google.android.gms.maps.UiSettings
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.visibility

class PlaceDetailFragment(
    override val results: Results,
    viewModelSource: PlaceDetailViewModel.Source,
) : BaseBindingFragment<FragmentPlaceDetailBinding>(),
    ViewModelHost<FragmentPlaceDetailBinding, PlaceDetailViewModel, PlaceDetailViewState>,
    AcceptsResult<PlaceDetailNavigation.PlaceDetailResults<*>>,
    OnMapReadyCallback,
    GoogleMap.OnMapLoadedCallback {

    // View model kept in this fragment's store, created by the factory of the given source
    override val viewModel: PlaceDetailViewModel by run {
        // The fragment itself is the store owner, so the view model lives as long as this
        // fragment's ViewModelStore; the factory from viewModelSource is only built on first
        // access.
        val storeOwner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            PlaceDetailViewModel::class,
            storeProducer = { storeOwner.viewModelStore },
            extrasProducer = { CreationExtras.Empty },
            factoryProducer = { viewModelSource.create() },
        )
    }
    override val title get() = getString(R.string.place_detail)

    // Starts a transfer once the transfer coaching result comes back accepted
    val resultJob = collectResults {
        onResult(PlaceDetailNavigation.PlaceDetailResults.TransferCoaching) { accepted ->
            if (accepted) {
                viewModel.startTransfer()
            }
        }
    }

    /**
     * Non-null only between onMapReady and onDestroyView; drawGeofence and showLocation return
     * early while it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Last requested location, kept even after it is drawn so onMapReady can replay it when the
     * map arrives later than the location.
     */
    private var pendingLocation: LatLng? = null
    /**
     * Holds the same MapView as the binding so pause, destroy, low-memory and save calls can reach
     * it; it is cleared in onDestroyView.
     */
    private var mapView: MapView? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentPlaceDetailBinding.inflate(inflater, parent, attachToRoot)


    /**
     * Returns without drawing when the binding or map is missing or points is null. Callers check
     * that the map view has a measured size, because newLatLngBounds with only a padding requires
     * the map to have been laid out. An empty list would make LatLngBounds.Builder.build throw
     * IllegalStateException.
     */
    fun drawGeofence(points: List<LatLng>?) {
        viewBinding.binding?.let { viewBinding ->
            val googleMap = this.map ?: return
            if (points != null) {
                val polygon = PolygonOptions().apply {
                    points.forEach { add(it) }
                    fillColor(ColorResolver.getColor(R.color.blue_translucent, viewBinding.root.context))
                    strokeColor(ColorResolver.getColor(R.color.ok_level_blue, viewBinding.root.context))
                }
                googleMap.addPolygon(polygon)
                val boundsBuilder = LatLngBounds.Builder()
                for (point in points) {
                    boundsBuilder.include(point)
                }
                // The padding of 35 is in pixels around the bounds, so the whole polygon fits
                // inside the view with a margin.
                val update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 35)
                googleMap.moveCamera(update)
            }
        }
    }

    /**
     * Synchronized so that storing pendingLocation and redrawing happen as one step if called from
     * more than one thread.
     */
    @Synchronized
    fun showLocation(location: LatLng) {
        this.pendingLocation = location
        val googleMap = this.map ?: return
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f))

        // clear() removes every marker and polygon, including a geofence drawn earlier, so a new
        // location leaves only its own marker until the geofence is drawn again.
        googleMap.clear()

        val markerOptions = MarkerOptions().apply {
            position(location)
        }
        googleMap.addMarker(markerOptions)
    }

    override fun FragmentPlaceDetailBinding.updateView(viewState: PlaceDetailViewState) {
        // The remote image URL takes priority; the local resource placeTypeImage fallback runs
        // when the URL is null.
        viewState.placeImageUrl?.let {
            ImageLoader.load(placeTypeImage, it)
        } ?: placeTypeImage.setImageResource(viewState.placeImageId)
        // Edit visibility comes from the view model directly, not from the view state, so it is
        // only refreshed when a new state is rendered.
        editImage.visibility(viewModel.ableToEditInventory)

        placeName.text = viewState.placeNameText
        placeNumber.text = viewState.jobNumberText
        placeNumber.hint = getString(viewState.numberHintId)

        statMarked.binding.statValue.text = viewState.missingCountDisplay
        statService.binding.statValue.text = viewState.needsServiceCountDisplay
        statUnseen.binding.statValue.text = viewState.notSeenCountDisplay
        statSeenOutsideGeofence.binding.statValue.text = viewState.seenOutsideGeofenceDisplay

        divisionName.text = viewState.divisionNameText

        assignedItems.label = getString(
            R.string.place_assigned_items_with_number,
            viewState.itemCount
        )
        assignedPeople.label = getString(
            R.string.place_assigned_people_with_number,
            viewState.peopleCount
        )

        placeSub1.text = viewState.detail1Text
        placeSub1.hint = getString(viewState.detail1HintId)

        placeSub2.text = viewState.detail2Text
        placeSub2.hint = getString(viewState.detail2HintId)
        placeSub2.visibility(viewState.shouldShowSub2)

        dateRange.visibility(viewState.shouldShowDateRange)
        dateRange.text = viewState.dateRangeText

        cvLocation.visibility(viewState.locationButtonVisible)
        cvMap.visibility(viewState.mapVisible)
        // The address text is only refreshed while the map card is shown, so a hidden map keeps
        // its previous address.
        if (viewState.mapVisible) {
            tvAddress.text = viewState.address
        }

        addGeofence.visibility(viewState.addGeofenceButtonVisible)
        statSeenOutsideGeofence.visibility(viewState.seenOutsideGeofenceButtonVisible)
        llTransfer.visibility(viewState.transferButtonVisible)
        llTransfer.isEnabled = viewState.transferButtonEnabled
        llTransfer.alpha = viewState.transferButtonOpacity
        // successBannerTotal both picks the plural form and fills the number placeholder; for
        // example 1 selects the singular string and 3 the plural one.
        tvSuccess.text = resources.getQuantityString(
            R.plurals.x_items_successfully_tranferred,
            viewState.successBannerTotal,
            viewState.successBannerTotal
        )

        torroDex.label = viewState.torroDexText

        tvRentalRateInfo.visibility(viewState.rentalRateInfoVisible)
        tvRentalRateInfo.text = viewState.rentalRateInfoString
    }

    override fun FragmentPlaceDetailBinding.addViewListeners() {
        editImage.setOnClickListener { _ ->
            viewModel.onEditClicked()
        }
        assignedPeople.setOnClickListener {
            viewModel.showAssignedPeople()
        }
        assignedItems.setOnClickListener {
            viewModel.showAssignedItems()
        }

        torroDex.setOnClickListener {
            viewModel.onTorroDexClicked()
        }

        statMarked.setOnClickListener {
            viewModel.showMissingTools()
        }
        statUnseen.setOnClickListener {
            viewModel.showUnseenTools()
        }
        statService.setOnClickListener {
            viewModel.showServiceTools()
        }
        auditInventory.setOnClickListener {
            viewModel.auditInventoryClicked()
        }
        // Both the set-location button and the map card open the same location action.
        btnSetLocation.setOnClickListener {
            viewModel.showLocation()
        }
        cvMap.setOnClickListener {
            viewModel.showLocation()
        }
        addGeofence.setOnClickListener {
            viewModel.addGeofence()
        }
        statSeenOutsideGeofence.setOnClickListener {
            viewModel.onSeenOutsideGeofenceClicked()
        }
        llTransfer.setOnClickListener {
            viewModel.onTransferClicked()
        }
    }

    /**
     * The location and geofence points come from the view model. Their observers draw on the map
     * only once it exists, and onMapReady and onMapLoaded cover values that arrived too early.
     */
    override fun onViewModelInitialized() {
        observe(viewModel.placeTransformation)
        observe(viewModel.inventoryItemTransformation)
        observe(viewModel.location) { showLocation(it) }
        observe(viewModel.geofencePoints) { points ->
            // Only draw once the map exists and has been laid out
            if (map != null) {
                viewBinding.binding?.let { viewBinding ->
                    if (viewBinding.mapView.measuredHeight > 0 && viewBinding.mapView.measuredWidth > 0) {
                        drawGeofence(points)
                    }
                }
            }
        }
        viewModel.showBanner.observe(this) {
            viewBinding.binding?.viewBanner?.visibility(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding here, so the binding is available for the MapView
        // setup that follows.
        val v = super.onCreateView(inflater, container, savedInstanceState)
        mapView = viewBinding.binding?.let {
            // MapView needs its lifecycle calls forwarded by hand; onCreate gets the saved state
            // so the map can restore its own state.
            it.mapView.onCreate(savedInstanceState)
            activity?.let { act -> MapsInitializer.initialize(act) }
            it.mapView.getMapAsync(this)
            // Resumed right away so the map renders even before the fragment's onResume, which
            // calls onResume again.
            it.mapView.onResume()
            it.mapView
        }
        return v
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // The loaded callback fires after the map has rendered, when bounds-based camera moves on
        // a laid-out view are possible.
        map.setOnMapLoadedCallback(this)
        // Configure the map's UI settings through its settings delegate
        this.map?.uiSettings?.let { settings ->
            try {
                (settings.c as UiSettings).P()
            } catch (e: RemoteException) {
                // Rethrown as the unchecked runtime exception type of the Maps library.
                throw RuntimeRemoteException(e)
            }
        }
        this.map?.uiSettings?.a(false)

        // Replays a location observed before the map was ready.
        pendingLocation?.let { showLocation(it) }
    }

    /**
     * Draws the current geofence value because the observer skipped it while the map was null or
     * not yet measured.
     */
    override fun onMapLoaded() {
        viewBinding.binding?.let { viewBinding ->
            if (map != null && viewBinding.mapView.measuredHeight > 0 && viewBinding.mapView.measuredWidth > 0) {
                val points = viewModel.geofencePoints.value
                if (points != null) {
                    drawGeofence(points)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.binding?.let {
            it.mapView.onResume()
            hideKeyboard(it.root)
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed with the view, and both references are nulled so later observer
        // calls return early instead of touching a dead map.
        mapView?.onDestroy()
        mapView = null
        map = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // mapView is normally already null after onDestroyView, so this only has an effect if that
        // did not run.
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Only the home button closes the detail, but true is returned for every item, so all
     * selections count as handled.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            viewModel.closeDetail()
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {}
    override fun onPrepareMenu(menu: Menu) {}
}
