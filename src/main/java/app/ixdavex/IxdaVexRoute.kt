/*
 * Adds to the host the fragment that the management component creates from the params, passing
 * true as addFragment's flag.
 */
package app.ixdavex

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import onekey.tools.legacy.tool.management.LegacyIxdaVexParams

class IxdaVexRoute constructor(private val n: IxdaVexNavigationImpl, private val
params: LegacyIxdaVexParams) :
    FragmentEffect {
    override fun invoke(p1: FragmentHost) {
        p1.addFragment(n.management.create(params), true)
    }
}
