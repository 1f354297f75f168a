/*
 * Screens with two arguments get both bundle keys from TwoKeyBundle.BundleKeyFactory, built from
 * the screen instance.
 */
package screen

import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import androidx.viewbinding.ViewBinding

abstract class BundleKeyScreen<B : ViewBinding, A1, A2> : ViewBindingFragment<B>(),
    TwoKeyBundle<A1,A2> {
    /**
     * Final, so subclasses cannot replace either key, and each read rebuilds the key.
     */
    final override val BUNDLE_KEY_1: BundleKey<A1> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    final override val BUNDLE_KEY_2: BundleKey<A2> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)
}
