package com.ralvalia.mymilwaukee.places.list.placedetail.location

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralvalia.mymilwaukee.R

/** The place location's way to its info screen (the Info button), as the navigation tools would generate it. */
object PlaceLocationFragmentDirections {
    fun actionPlaceLocationFragmentToPlaceLocationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_placeLocationFragment_to_placeLocationInfoFragment)
}
