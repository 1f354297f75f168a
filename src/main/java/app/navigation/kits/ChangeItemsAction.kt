/*
 * Opens the change-items screen for a kit. kitId, title and a flag are packed into one
 * ChangeItemsParams, which is stored under the fragment's single bundle key.
 */
package app.navigation.kits

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.change.items.ChangeItemsFragment
import onekey.kits.change.items.ChangeItemsParams

class ChangeItemsAction(
    private val kitId: Long,
    private val title: String
) : FragmentEffect {

    /**
     * This is fixed at true, so every ChangeItemsParams built here carries true as its third
     * argument, and callers cannot pass false.
     */
    private val isAudit = true

    override fun invoke(host: FragmentHost) {
        val params = ChangeItemsParams(kitId, title, isAudit)
        val classLoader = ChangeItemsFragment::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, ChangeItemsFragment::class.java.name) as ChangeItemsFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
        host.addFragment(fragment, true)
    }
}
