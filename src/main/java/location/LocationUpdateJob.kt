package location

import android.annotation.SuppressLint
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.CoroutineScope

/** The work that the tracker's location job runs: the fused location's last known location, handed to the tracker. */
@SuppressLint("MissingPermission")
fun LocationUpdateJob(updater: DeviceCheck): suspend CoroutineScope.() -> Unit = {
    try {
        LocationServices.getFusedLocationProviderClient(updater.context).lastLocation.addOnSuccessListener { it?.let(updater::offer) }
    } catch (e: SecurityException) {
        logging.Logger2.log(android.util.Log.ERROR, "", e)
    }
}
