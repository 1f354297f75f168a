package app.related

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.DialogHost

/**
 * The related items' dialog that the item detail's navigator shows (relatedAction): only the dialog
 * that its action needs; no file holds its content, so it shows nothing.
 */
class RelatedFragment : DialogFragment(), DialogHost {
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
