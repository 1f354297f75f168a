package onekey.kits.edit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.nav.core.TwoKeyBundle.BundleKeyFactory

/**
 * Editing a kit (app.navigation.kits.EditKitAction), opened with the kit's id and whether it may be
 * edited. No file holds the edit screen's content (EditKitViewModel waits in pending/), so it shows nothing.
 */
class EditKitFragment : Fragment(), TwoKeyBundle<Long, Boolean> {
    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Boolean> = BundleKeyFactory.createKey2(this)
}
