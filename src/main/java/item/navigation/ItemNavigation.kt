package item.navigation

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import com.google.android.gms.maps.model.LatLng

/** An item's routes: a web page, leaving the screen, another item's detail and the directions to a point. */
interface ItemNavigation {
    fun browser(url: String): NavigationEffect
    val finish: NavigationEffect
    val pop: FragmentEffect
    fun itemDetail(id: Int): FragmentEffect
    fun route(lng: LatLng): NavigationEffect
}
