/*
 * Adds the fragment built by the navigation's component for this Mpbid to the host, passing true
 * as addFragment's flag.
 */
package app.ixdavex

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.data.primitive.Mpbid

class MpbidRoute(private val navigation: MpbidNavigationImpl, private val mpbid: Mpbid) : FragmentEffect {
    override fun invoke(p1: FragmentHost) {
        p1.addFragment(navigation.navigationFactory.create(mpbid), true)
    }
}
