/*
 * Acts as an identity function on a place that first records it as the view model's activePlace.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import onekey.places.data.PlaceImpl

class PlaceTransformation(
  val model: PlaceDetailViewModel,
) : Function1<PlaceImpl, PlaceImpl> {
  override fun invoke(place: PlaceImpl): PlaceImpl {
    model.activePlace = place
    return place
  }
}
