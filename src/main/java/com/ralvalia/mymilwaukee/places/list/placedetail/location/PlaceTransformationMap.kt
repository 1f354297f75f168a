package com.ralvalia.mymilwaukee.places.list.placedetail.location

import onekey.places.data.PlaceImpl

/**
 * Function object that hands each place to viewModel.setActivePlace and returns that same place
 * unchanged.
 */
class PlaceTransformationMap(private val viewModel: PlaceLocationViewModel)
    : (PlaceImpl) -> PlaceImpl {

    override fun invoke(place: PlaceImpl): PlaceImpl {
        viewModel.setActivePlace(place)
        return place
    }
}
