/*
 * Pushes the kit screen from EvtaNexImpl's kit factory, keyed by KitId.
 */
package app.addflow.navigation3

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.addflow.velreTra.EvtaNex

class KitResultAction(
    private val navigation: EvtaNexImpl,
    private val kitId: Long?
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        // toInt keeps only the low 32 bits, so an id of 4294967297 arrives as 1; null passes
        // through as null.
        val fragment = navigation.kitNavigator.create(EvtaNex.ResultsKey.KitId, kitId?.toInt())
        fragmentHost.addFragment(fragment, true)
    }
}
