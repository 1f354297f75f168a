package app.segmentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * The item group survey that the inventory list's navigator shows (ItemGroupFragmentAction): only the
 * dialog that its action needs; its content (pending/app/segmentation) waits in pending/.
 */
class SurveyFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
