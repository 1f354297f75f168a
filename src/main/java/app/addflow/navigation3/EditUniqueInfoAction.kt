/*
 * Pushes the edit-unique-info screen onto the back stack. It is built by the owning EvtaNexImpl's
 * creator factory, and its results come back under the UniqueInfo key.
 */
package app.addflow.navigation3

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import onekey.addflow.velreTra.EvtaNex
import onekey.addflow.editUniqueInfo.EditUniqueInfoParams

class EditUniqueInfoAction(
    private val navigation: EvtaNexImpl,
    private val params: EditUniqueInfoParams
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val pageFragment = navigation.creator.create(params, EvtaNex.ResultsKey.UniqueInfo)
        fragmentHost.addFragment(pageFragment, addToBackStack = true)
    }
}
