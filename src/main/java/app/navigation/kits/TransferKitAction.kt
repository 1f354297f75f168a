/*
 * Opens the kit transfer screen, passing kitId together with the KitHasBeenTransferred result
 * under two bundle keys.
 */
package app.navigation.kits

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.detail.KitDetailNavigation
import onekey.kits.transfer.KitTransferFragment

class TransferKitAction(
    private val kitId: Long,
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // The result is fixed here rather than taken from the caller, so every transfer screen
        // opened this way receives the same KitHasBeenTransferred value under its second key.
        val result = KitDetailNavigation.KitDetailResults.KitHasBeenTransferred
        val classLoader = KitTransferFragment::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, KitTransferFragment::class.java.name) as KitTransferFragment
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, kitId),
            BundlePair(fragment.BUNDLE_KEY_2, result)
        )
        host.addFragment(fragment, true)
    }
}
