/*
 * Gives binding fragments two typed argument keys, plus helpers that build a property delegate
 * tied to each key.
 */
package app.util4

import androidx.fragment.app.Fragment
import app.args.ArgDelegate
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import androidx.viewbinding.ViewBinding

/**
 * Base class for two-argument fragments that use View-Binding.
 */
abstract class BaseTwoArgFragment<B : ViewBinding, A1, A2> : BindingBaseFragment<B>(),
    TwoKeyBundle<A1, A2> {

    /** The arguments' keys, named after the fragment's class. */
    override val BUNDLE_KEY_1: BundleKey<A1> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    /**
     * Like the first key, this one is not stored: the key factory rebuilds it from this fragment
     * on every read.
     */
    override val BUNDLE_KEY_2: BundleKey<A2> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    /**
     * Builds a new delegate tied to the first key each time it is called, so a property declared
     * with it uses that key.
     */
    inline fun <T, reified A1> T.arg1(): ArgDelegate<A1> where T : Fragment, T : TwoKeyBundle<A1, *> {
        return ArgDelegate(BUNDLE_KEY_1)
    }

    /**
     * Works like arg1, but ties the delegate to the second key.
     */
    inline fun <T, reified A2> T.arg2(): ArgDelegate<A2> where T : Fragment, T : TwoKeyBundle<*, A2> {
        return ArgDelegate(BUNDLE_KEY_2)
    }
}
