/*
 * Fragment base whose bundle key is derived from its runtime class; arg() lazily reads the
 * fragment's arguments under the receiver's key name and casts the value.
 */
package app.util4

import androidx.viewbinding.ViewBinding
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.util.convert.ValueHelpers

abstract class BindingArgsFragment<B : ViewBinding, A : Any> : BindingBaseFragment<B>(),
    BundleKeyProvider<A> {
    inline fun <reified T : BundleKeyProvider<A1>, A1 : Any> T.arg(): Lazy<A1> {
        val key = BUNDLE_KEY
        return lazy { requireArguments().get(key.name) as A1 }
    }

    override val BUNDLE_KEY: BundleKey<A>
        get() = ValueHelpers.bundleKeyOf(this::class)
}
