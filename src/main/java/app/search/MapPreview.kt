package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A still picture of the map around [latLng] with a marker on it: a lite-mode [MapView], which
 * takes no gestures and draws nothing when Google Play services is absent.
 */
@Composable
fun MapPreview(latLng: LatLng, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            val options = GoogleMapOptions()
                .liteMode(true)
                .mapToolbarEnabled(false)
                .camera(CameraPosition.fromLatLngZoom(latLng, 15f))
            MapView(context, options).apply {
                onCreate(null)
                getMapAsync { map -> map.addMarker(MarkerOptions().position(latLng)) }
            }
        },
        modifier = modifier,
        onRelease = { it.onDestroy() },
    )
}
