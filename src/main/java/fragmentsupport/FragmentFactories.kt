package fragmentsupport

import app.nav.core.FragmentHost

/** The host's fragment factory, under the name that the add flow's actions call. */
object FragmentFactories {
    @JvmStatic
    fun fromHost(host: FragmentHost, callName: String) = factories.FragmentFactories.requireFragmentFactory(host, "host", callName)
}
