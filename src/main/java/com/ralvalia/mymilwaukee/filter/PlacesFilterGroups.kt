/*
 * Names CameraFilter as the places list's filter type and declares three groups. Each group hands
 * its title and its data setter straight to that base class.
 */
package com.ralvalia.mymilwaukee.filter

import filtering.CameraFilter
import filtering.FilterOption

/** The groups that the places filter shows, each under its title. */
typealias PlacesListFilterType = CameraFilter

class PlacesFilterSortBy(title: String, setData: (List<FilterOption>?) -> Unit) : PlacesListFilterType(title, setData)
class PlaceTypeFilterType(title: String, setData: (List<FilterOption>?) -> Unit) : PlacesListFilterType(title, setData)
@Suppress("UNUSED_PARAMETER")
class PlacesFilterRecentlyAdded(title: String, showCount: Boolean, setData: (List<FilterOption>?) -> Unit) :
    PlacesListFilterType(title, setData)
