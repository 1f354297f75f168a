package modeedit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import modeaddress.ModeAddress2

/**
 * Placeholder: the edit of a mode library mode, opened for one mode of the connected tool (the mode is in its arguments, under its
 * [BUNDLE_KEY]). No file holds the screen: it opens empty.
 */
class ModeEditFragment : Fragment(), BundleKeyProvider<ModeAddress2> {
    override val BUNDLE_KEY: BundleKey<ModeAddress2> = BundleKey(ModeEditFragment::class.java.name)

    /** Makes the screen that the connected tool's navigation opens by screen id ([app.inventory.dao.InventoryItemDetails.Factory]). */
    fun interface Factory : app.inventory.dao.InventoryItemDetails.Factory
}
