package factories

import androidx.fragment.app.FragmentFactory
import app.nav.core.FragmentHost

object FragmentFactories {
    /**
     * The host's fragment factory, which builds its screens. The callers also hand in the names of
     * the parameter and of the call, which are unused.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun requireFragmentFactory(host: FragmentHost, parameterName: String, callName: String): FragmentFactory =
        host.fragmentFactory

    /** The same, under the name that other callers use. */
    @JvmStatic
    fun fragmentFactory(host: FragmentHost, parameterName: String, callName: String): FragmentFactory =
        requireFragmentFactory(host, parameterName, callName)

    /** The same, under the name that the notification settings' navigation uses. */
    @JvmStatic
    fun fragmentFactoryOf(host: FragmentHost, parameterName: String, callName: String): FragmentFactory =
        requireFragmentFactory(host, parameterName, callName)

    /** The same, under the name that the connected tool's claim action calls. */
    @JvmStatic
    fun getFragmentFactory(host: FragmentHost, parameterName: String, callName: String): FragmentFactory =
        requireFragmentFactory(host, parameterName, callName)
}
