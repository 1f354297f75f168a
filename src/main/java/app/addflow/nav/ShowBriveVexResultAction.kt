/*
 * An effect that adds the attach-tracker fragment. It reads the factory from the navigator and
 * passes the result key, attach id, tag id and params.
 */
package app.addflow.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import results.ClaimOwnershipResult

/**
 * tagId is kept separate from briveVexParams because the ATI path passes null here while
 * still passing the params.
 */
class ShowBriveVexResultAction(
    private val navigator: ClaimFlowNavigatorImpl,
    private val resultKey: ResultKeyGroup<ClaimOwnershipResult>,
    private val attachId: Int?,
    private val tagId: String?,
    private val briveVexParams: ClaimOwnershipParams?
) : FragmentEffect {
    /**
     * The factory is read from the navigator each time the effect is invoked, not when the effect
     * is built.
     */
    override fun invoke(host: FragmentHost) {
        val attachTrackerFactory = navigator.attachTrackerFactory
        host.addFragment(
            attachTrackerFactory.create(
                resultKey,
                attachId,
                tagId,
                briveVexParams
            ), true
        )
    }
}
