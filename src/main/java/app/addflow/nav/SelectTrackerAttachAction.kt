/*
 * An effect that opens the select-tracker fragment. The optional attach id becomes a success
 * action, and the optional result key is passed to the navigator's selectTrackerFactory.
 */
package app.addflow.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.tick.SuccessAction
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

class SelectTrackerAttachAction(
    private val navigator: ClaimFlowNavigatorImpl,
    private val attachId: Int?,
    private val resultKey: ResultKeyGroup<ClaimOwnershipResult>?
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val selectTrackerFactory = navigator.selectTrackerFactory
        // A null id means a new item; otherwise the item is attached. For example, 42 gives
        // Attach(42).
        val action = when (attachId) {
            is Int -> SuccessAction.Attach(attachId)
            else -> SuccessAction.NewItem
        }
        // The result key is passed on unchanged, even when it is null.
        host.addFragment(selectTrackerFactory.create(action, resultKey), true)
    }
}
