package onekey.places.removeperson

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

/**
 * Placeholder: the confirmation of removing a person from a place, which the assigned people's navigator opens
 * (removePersonConfirmation) and no file holds; it only takes its [RemovePersonConfirmationParams] under its class's
 * bundle key, shows nothing and answers no result.
 */
class RemovePersonFragment : Fragment(), BundleKeyProvider<RemovePersonConfirmationParams> {
    override val BUNDLE_KEY: BundleKey<RemovePersonConfirmationParams> get() = ValueHelpers.bundleKeyOf(this::class)
}
