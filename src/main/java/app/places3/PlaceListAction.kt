package app.places3

import app.nav.core.AltFragmentEffect

/** The places list's dialogs: its sort options and its place map (the filter dialog). */
interface PlaceListAction {
    interface SortOptions : PlaceListAction, AltFragmentEffect

    interface PlaceMap : PlaceListAction, AltFragmentEffect
}
