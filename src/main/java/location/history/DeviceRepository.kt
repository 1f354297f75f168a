package location.history

import app.maps.MapsNavigation
import effects.ViewEffect
import onekey.data.primitive.Mpbid

/** The location history's ways out: its education, and the connected tool's screen. */
interface DeviceRepository {
    /** The location history's education, shown once. */
    fun connectEffect(): ViewEffect

    /** The connected screen of the tool [mpbid]; [relaunch] opens it anew. */
    fun getNavigationEffect(mpbid: Mpbid, relaunch: Boolean): ViewEffect

    /** A history entry's place in Google Maps. */
    fun googleMaps(latitude: Double, longitude: Double): ViewEffect = MapsNavigation().navigateToCoordinates(latitude, longitude)
}
