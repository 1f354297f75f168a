package app.maps

import android.content.Intent
import android.net.Uri
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect

/**
 * Directions to a point on the map (the place location's directions button, through `PlaceLocationNavigator`): the
 * Google Maps app's navigation to the point where that app is installed, else the maps web search for it, as
 * `LinkNavigator.googleMaps` opens them.
 */
class MapsNavigation {
    fun navigateToCoordinates(latitude: Double, longitude: Double): NavigationEffect = object : NavigationEffect {
        override fun invoke(host: ContextHost) {
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude"))
                .setPackage("com.google.android.apps.maps")
            val intent = if (mapIntent.resolveActivity(host.screenContext.packageManager) != null) mapIntent
            else Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"))
            host.screenContext.startActivity(intent)
        }
    }
}

/** Makes the [MapsNavigation] that `PlaceLocationNavigatorFactory` takes. */
object MapsNavigationFactory : javax.inject.Provider<MapsNavigation> {
    override fun get() = MapsNavigation()
}
