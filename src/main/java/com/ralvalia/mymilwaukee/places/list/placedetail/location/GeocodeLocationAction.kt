/*
 * Reverse-geocodes latLng through the view model's geocodeWrapper and, when an address comes back,
 * writes it into the view model and its view state.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import com.google.android.gms.maps.model.LatLng
import onekey.places.data.PlaceRequest

suspend fun geocodeLocation(viewModel: PlaceLocationViewModel, latLng: LatLng) {
    // A null result from geocode skips the whole block, leaving the previous address everywhere.
    viewModel.geocodeWrapper.geocode(latLng)?.let { addressLine ->
        viewModel.addressLine = addressLine
        // A null pendingPlaceRequest stays null; only an existing request gets the new
        // addressLine.
        viewModel.pendingPlaceRequest = viewModel.pendingPlaceRequest?.copy(addressLine = viewModel.addressLine)
        viewModel.viewState.address =  viewModel.addressLine
    }
}
