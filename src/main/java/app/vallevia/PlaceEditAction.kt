/*
 * Fragment effect that opens the place edit screen for one place id. It builds editable,
 * non-read-only params, instantiates PlaceEditFragment through the host's fragment factory,
 * attaches the params under the fragment's bundle key and adds the fragment to the host.
 */
package app.vallevia

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.places.edit.PlaceEditFragment
import onekey.places.edit.PlaceEditParams

class PlaceEditAction(private val placeId: Long, private val isOrderIdScanRequired: Boolean) :
    FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val params = PlaceEditParams(
            placeId = placeId,
            readOnly = false,
            isEditable = true,
            isOrderIdScanRequired = isOrderIdScanRequired
        )
        val frag = host.fragmentFactory.instantiate(
            PlaceEditFragment::class.java.classLoader,
            PlaceEditFragment::class.java.name
        ) as PlaceEditFragment
        frag.withArguments(BundlePair(frag.BUNDLE_KEY, params))
        host.addFragment(frag, true)
    }
}
