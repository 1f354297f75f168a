/*
 * Draws the auto-stop table by passing LorvoVelStyles.tableStyle and an AutoStopSwitchContent,
 * wrapped by r0.b_2.b, to ButtonStyle. It then registers an AutoStopContentWrapper so the same
 * arguments can be replayed.
 */
package qm

import j0.j_2
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel.BrateFenConnectedState
import table.ButtonStyle

fun AutoStopScreen(
    changed: Int,
    composer: j_2,
    onAutoStopClicked: () -> Unit,
    onToolTriggerAutoStopChecked: (Boolean) -> Unit,
    state: BrateFenConnectedState
) {
    // Restart group so this screen can be recomposed on its own
    val restartComposer = composer.h(-5410944)
    ButtonStyle(
        null,
        LorvoVelStyles.tableStyle,
        null,
        false,
        0.0f,
        null,
        r0.b_2.b(
            restartComposer,
            -1855245143,
            AutoStopSwitchContent(
                changed,
                onAutoStopClicked,
                onToolTriggerAutoStopChecked,
                state
            )
        ),
        restartComposer,
        1572918,
        60
    )
    val scopeUpdate = restartComposer.a0()
    if (scopeUpdate != null) {
        // This is set only when a0 returns a non-null value; the wrapper keeps the caller's
        // changed bits, both callbacks and the state, and calls this same function again.
        scopeUpdate.d = AutoStopContentWrapper(
            changed,
            onAutoStopClicked,
            onToolTriggerAutoStopChecked,
            state
        )
    }
}
