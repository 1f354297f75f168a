/*
 * Maps item-screen requests to navigation effects: a view intent for a URL, finishing the
 * activity, clearing the stack, an item detail fragment, and a route through the injected maps
 * navigation.
 */
package item.detail.nav

import android.content.Intent
import android.net.Uri
import app.maps.MapsNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.support.intentEffect
import com.google.android.gms.maps.model.LatLng
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import item.navigation.ItemNavigation

class ItemDetailNavigator(
    private val directions: MapsNavigation,
    private val itemDetailFactory: ItemDetailRewriteFragment.Factory,
) : ItemNavigation {

    /**
     * The URL is parsed exactly as given into an ACTION_VIEW intent, and intentEffect wraps that
     * intent as an effect.
     */
    override fun browser(
        url: String,
    ): NavigationEffect = intentEffect(
        Intent(Intent.ACTION_VIEW, Uri.parse(url)),
    )

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Each time the effect runs, it creates a new detail fragment for the id and adds it with
     * isForwardNavigation set to false.
     */
    override fun itemDetail(id: Int) = FragmentEffect { t ->
        t.addFragment(
            fragment = itemDetailFactory.create(
                params = ItemDetailRewriteParams(id),
            ),
            isForwardNavigation = false,
        )
    }

    /**
     * Passes the coordinates' latitude and longitude separately and returns whatever the maps
     * navigation returns.
     */
    override fun route(lng: LatLng) =
        directions.navigateToCoordinates(
            latitude = lng.latitude,
            longitude = lng.longitude,
        )
}
