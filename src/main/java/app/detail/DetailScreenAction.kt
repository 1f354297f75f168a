/*
 * Opens the detail screen as a navigation effect: invoking it with a host creates a DetailFragment
 * through the host's fragment factory, attaches the detail id and a false flag as arguments, and
 * adds the fragment with animation.
 */
package app.detail

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.util4.BaseTwoArgFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragmentWithAnimation
import onekey.kits.detail.DetailFragment

class DetailScreenAction(
    val detailId: Long,
) : FragmentEffect {
    val bundleFlag: Boolean = false

    override fun invoke(t: FragmentHost) {
        val classLoader = DetailFragment::class.java.classLoader
        // The cast throws ClassCastException if the factory returns another fragment type.
        val f: BaseTwoArgFragment<*, Long, Boolean> = t.fragmentFactory.instantiate(
            classLoader,
            DetailFragment::class.java.name
        ) as DetailFragment
        f.withArguments(
                BundlePair(f.BUNDLE_KEY_1, detailId),
                BundlePair(f.BUNDLE_KEY_2, bundleFlag),
        )
        t.addFragmentWithAnimation(f, null)
    }
}
