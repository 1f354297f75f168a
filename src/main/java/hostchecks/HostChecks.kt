package hostchecks

import androidx.fragment.app.FragmentFactory
import app.nav.core.FragmentHost

/** The fragment factory of the host that a navigation effect runs on, as the add flow's navigations read it. */
object HostChecks {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun checkedFragmentFactory(host: FragmentHost, hostName: String, callName: String): FragmentFactory = host.fragmentFactory

    @JvmStatic
    fun fragmentFactoryOf(host: FragmentHost, callName: String): FragmentFactory = checkedFragmentFactory(host, "host", callName)
}
