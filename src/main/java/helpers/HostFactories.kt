package helpers

import app.nav.core.FragmentHost

/** The host's fragment factory, under the name that the add flow's nearby actions call. */
object HostFactories {
    @JvmStatic
    fun checkedFromHost(host: FragmentHost, parameterName: String, callName: String) =
        factories.FragmentFactories.requireFragmentFactory(host, parameterName, callName)
}
