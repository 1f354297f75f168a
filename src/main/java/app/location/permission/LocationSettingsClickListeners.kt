package app.location.permission

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import permissions.PermissionAction
import util.packageUri

/** Button handler on the notice that the phone gives no location: OK leaves the screen. */
class GpsUnavailableClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) = delegate.screen.onLocationPermissionBackPressed()
}

/** Button handler on R tracking when fine is missing; sends PermissionAction.Fine. */
class RequestFineCoarseClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) = w4_2.p(delegate.fragment, PermissionAction.Fine)
}

/** Button handler on R tracking when background access is missing; sends PermissionAction.Background. */
class RequestBackgroundLocationClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) = w4_2.p(delegate.fragment, PermissionAction.Background)
}

/** Button handler on R tracking when only "all the time" is missing, which the system's app settings set. */
class BackgroundSettingsClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = delegate.fragment.requireActivity()
        delegate.fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, activity.packageUri()))
    }
}

/** Button handler on the screen of a version that no other branch takes; sends PermissionAction.Coarse. */
class ExplainCoarseClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) = w4_2.p(delegate.fragment, PermissionAction.Coarse)
}
