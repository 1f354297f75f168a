/*
 * Screens with one argument get a bundle key derived from their own class and read that argument
 * lazily from the fragment's arguments.
 */
package screen

import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers.Companion.bundleKeyOf as bundleKeyFor
import androidx.viewbinding.ViewBinding

abstract class ArgScreen<B : ViewBinding, A : Any> : ViewBindingFragment<B>(), BundleKeyProvider<A> {
    override val BUNDLE_KEY: BundleKey<A>
        get() = bundleKeyFor(this::class)

    inline fun <T : BundleKeyProvider<A>, reified A : Any> T.arg(): Lazy<A> {
        val key = BUNDLE_KEY
        // The bundle lookup waits until first access, and requireArguments() throws if the screen
        // has no arguments.
        return lazy { requireArguments().get(key.name) as A }
    }
}
