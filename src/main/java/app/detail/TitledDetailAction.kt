package app.detail

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.change.items.ChangeItemsFragment
import onekey.kits.change.items.ChangeItemsParams

/**
 * ChangeItemsActivity's first screen: changing the items of the kit [argumentKey], under [title]. It is the
 * activity's own screen, so going back from it finishes the activity.
 */
class TitledDetailAction(
    val title: String,
    argumentKey: Long,
) : FragmentEffect {
    private val params = ChangeItemsParams(argumentKey, title, popBackStack = false)

    override fun invoke(host: FragmentHost) {
        val fragment = host.fragmentFactory
            .instantiate(ChangeItemsFragment::class.java.classLoader!!, ChangeItemsFragment::class.java.name) as ChangeItemsFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragment(fragment, addToBackstack = false)
    }
}
