/*
 * Opens the kit edit screen, passing kitId and editable as two separate bundle entries rather than
 * one params object.
 */
package app.navigation.kits

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.edit.EditKitFragment

class EditKitAction(
    private val kitId: Long,
    private val editable: Boolean
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        val classLoader = EditKitFragment::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, EditKitFragment::class.java.name) as EditKitFragment
        // kitId goes under BUNDLE_KEY_1 and editable under BUNDLE_KEY_2, so the fragment must read
        // them back with the same key pairing.
        fragment.withArguments(
            BundlePair(fragment.BUNDLE_KEY_1, kitId),
            BundlePair(fragment.BUNDLE_KEY_2, editable)
        )
        host.addFragment(fragment, true)
    }
}
