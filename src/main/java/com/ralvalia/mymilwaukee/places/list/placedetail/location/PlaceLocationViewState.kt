/*
 * Mutable view state for the location screen, grouping button, info-panel, search box, toolbar and
 * map flags. Every property is a var, so callers write them directly, as geocodeLocation does with
 * address.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import app.viewmodel.BaseViewModel

interface PlaceLocationViewState : BaseViewModel.ViewState {
    var address: String
    var removeGeofenceButtonVisible: Boolean
    var addGeofenceButtonVisible: Boolean
    var directionsButtonVisible: Boolean

    // infoPanel
    var infoPanelVisibility: Boolean
    var polygonHandleVisible: Boolean
    var lastSeen: String
    var instructionVisible: Boolean

    // floating search box
    var searchBoxVisible: Boolean

    // toolbar
    var canEdit: Boolean
    var menuFile: Int?

    // mapView
    var mapViewVisible: Boolean
    var mapType: Int
}
