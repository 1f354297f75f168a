package cycleinfo

import app.nav.core.FragmentHost
import factories.FragmentFactories

object CycleInfoBinder {
    /** The host's fragment factory, under the name that the note list's navigation calls; the call's name is unused. */
    @JvmStatic
    fun fragmentFactory(host: FragmentHost, callName: String) = FragmentFactories.requireFragmentFactory(host, "host", callName)

    /** The same, under the name that the vehicle details' navigation calls. */
    @JvmStatic
    fun requireFragmentFactory(host: FragmentHost, callName: String) = fragmentFactory(host, callName)

    /** The same, under the name that the personal audit's barcode scanner action calls. */
    @JvmStatic
    fun fragmentFactoryOf(host: FragmentHost, callName: String) = fragmentFactory(host, callName)

    /** The same, under the name that the connected tool's add-item actions call. */
    @JvmStatic
    fun getFragmentFactory(host: FragmentHost, callName: String) = fragmentFactory(host, callName)
}
