package fragmenthost

import app.nav.core.FragmentHost

/** What navigators read from the screen that hosts them. */
object FragmentHosts {
    /** The host's fragment factory; the call's name is unused. */
    @Suppress("UNUSED_PARAMETER")
    fun fragmentFactory(host: FragmentHost, callName: String) = host.fragmentFactory
}
