/*
 * Declares no members, so everything PlacesListFilterNavigation requires must already be
 * implemented by that interface itself.
 */
package places.list.filter

import com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterNavigation

class PlacesListFilterNavigator : PlacesListFilterNavigation {
}
