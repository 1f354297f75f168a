package kitdata

import kits.toKitPlace
import onekey.places.data.PlaceImpl

/** The kit's place as the analytics events give it ([toKitPlace]). */
object PlaceSummaryFactory {
    fun create(place: PlaceImpl?) = toKitPlace(place)
}
