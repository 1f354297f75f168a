package app.places.search

import app.places.local.PlaceSummary
import onekey.places.data.PlaceImpl
import searchable.SearchableFragment

/** The place picker: the account's places by name; a tap hands the place's id back under the params' result key. */
class PlaceListFragment(
    viewModels: SearchablePlaceViewModel.ParamsFactory
) : SearchableFragment<PlaceImpl, PlaceSummary, SearchablePlaceViewModel.ViewState, SearchablePlaceViewModel>(
    SearchablePlaceViewModel::class, viewModels::create, { it.name }
)
