/*
 * Navigation effect that opens the place edit fragment for one place id. It packs the id and three
 * fixed flags into PlaceEditParams and creates the fragment through the host's fragment factory
 * and its class loader. It then sets the params as the fragment's argument and adds the fragment
 * to the back stack.
 */
package app.places.edit

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.places.edit.PlaceEditFragment
import onekey.places.edit.PlaceEditParams

/**
 * Navigation für Place Edit Screen
 */
class PlaceEditScreen(val placeId: Long) : FragmentEffect {
    /**
     * These flags are the same for every instance: editable, with the map and the save action
     * shown.
     */
    val readOnly = false
    val showMap = true
    val showSave = true

    override fun invoke(fragment: FragmentHost) {
        val params = PlaceEditParams(
            placeId,
            readOnly,
            showMap,
            showSave,
        )
        val fragmentFactory = fragment.fragmentFactory
        val classLoader = PlaceEditFragment::class.java.classLoader
        val target = FragmentInstantiator.instantiate(
            PlaceEditFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)"
        ) as PlaceEditFragment
        target.withArguments(BundlePair(target.BUNDLE_KEY, params))
        fragment.addFragment(target, addToBackstack = true)
    }

}
