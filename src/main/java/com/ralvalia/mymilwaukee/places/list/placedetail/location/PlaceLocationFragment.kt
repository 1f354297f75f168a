package com.ralvalia.mymilwaukee.places.list.placedetail.location

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Placeholder for pending/com/ralvalia/mymilwaukee/places/list/placedetail/location/PlaceLocationFragment.kt, in
 * its shape (whether to add a geofence under its class's bundle key), until that file comes in: its view model,
 * `GooglePlacesInitializer`, the Places SDK's autocomplete (not served) and its binding wait or are held by no file,
 * so this one takes no constructor argument (the host's fragment factory makes it). The place's location that the
 * place detail's navigator opens (placeLocation); it shows nothing.
 */
class PlaceLocationFragment : Fragment(), BundleKeyProvider<Boolean> {
    override val BUNDLE_KEY: BundleKey<Boolean> get() = ValueHelpers.bundleKeyOf(this::class)
}
