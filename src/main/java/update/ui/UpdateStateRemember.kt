/*
 * Creates one UpdateState per call site and feeds it the latest parameters on every recomposition.
 * The constructor arguments are used only the first time. After that, changes arrive through the
 * state fields, which the derived states and the visibility coroutine read.
 */
package update.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import firmware.update.TransferState
import ota.UpdateViewModel.UpdateViewState

@Composable
fun rememberUpdateState(
    current: UpdateViewState,
    expanded: Boolean,
    autoHide: Boolean,
    onDismissed: () -> Unit,
): UpdateState {
    val scope = rememberCoroutineScope()
    val c =
        remember {
            // remember has no keys, so a later change of scope or arguments does not rebuild this
            // object.
            UpdateState(current, expanded, autoHide, scope, onDismissed)
        }
    // a previous success stays visible while the new state carries no transfer state
    val active =
        current.copy(
            transferState = current.transferState
                ?: (c.state.value.transferState as? TransferState.Done),
        )
    // Only a real, non-Done status clears the flag, so a carried-over Done keeps success hidden.
    if (c.hideSuccess.value) {
        val b2 = active.transferState
        if (b2 != null && b2 !is TransferState.Done) {
            if (c.logger.isLoggable(4, null)) {
                c.logger.log(4, null, "Clearing hideSuccess, new update state is not Success $b2", null)
            }
            c.hideSuccess.value = false
        }
    }

    c.state.value = active
    c.autoHide.value = autoHide
    c.expanded.value = expanded
    c.onDismissed.value = onDismissed
    return c
}
