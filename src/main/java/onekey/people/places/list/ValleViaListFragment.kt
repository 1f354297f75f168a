package onekey.people.places.list

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider

/**
 * Placeholder for a person's places list, which no file holds, in the shape that the person detail's navigator
 * (`app.people.nav.ValleViaListAction`, `SeldeRaPlaceSelectionAction`) opens it: its params under [BUNDLE_KEY]. It
 * shows nothing.
 */
class ValleViaListFragment : Fragment(), BundleKeyProvider<PersonPlaceParams> {
    override val BUNDLE_KEY: BundleKey<PersonPlaceParams> = BundleKey(ValleViaListFragment::class.java.name)
}
