/*
 * Holds the arguments of one AutoStopScreen call and replays that call with a new composer,
 * ignoring the changed value it is given.
 */
package qm

import j0.j_2
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel.BrateFenConnectedState

internal class AutoStopContentWrapper(
    private val changedFlags: Int,
    private val onAutoStopClick: () -> Unit,
    private val onTriggerChecked: (Boolean) -> Unit,
    private val state: BrateFenConnectedState
) :
    (j_2, Int) -> Unit {

    override fun invoke(c: j_2, changed: Int) {
        // Bit 0 is forced on, so changedFlags 4 becomes 5 before it reaches Q1.a_2.d.
        AutoStopScreen(
            Q1.a_2.d(changedFlags or 1),
            c,
            onAutoStopClick,
            onTriggerChecked,
            state
        )
    }
}
