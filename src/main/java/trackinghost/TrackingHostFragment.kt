package trackinghost

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * The tracking onboarding's host, which onboarding.TrackingNavigator shows as a dialog: no file
 * holds its content, so it is only the dialog that its action needs.
 */
class TrackingHostFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
