package onekey.places.edit

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Placeholder for pending/onekey/places/edit/PlaceEditFragment.kt, in its shape (its [PlaceEditParams] under its
 * class's bundle key), until that file comes in with the place edit screen (the add-place part's): its constructor's
 * `PlaceEditViewModel.ViewModelFactory` waits beside it, so this one takes no argument (the host's fragment factory
 * makes it). The place's edit that the place detail's navigator opens (placeEditSelection); it shows nothing.
 */
class PlaceEditFragment : Fragment(), BundleKeyProvider<PlaceEditParams> {
    override val BUNDLE_KEY: BundleKey<PlaceEditParams> get() = ValueHelpers.bundleKeyOf(this::class)
}
