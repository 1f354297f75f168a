/*
 * Reloads the tool details and waits a fixed rewrite delay, then, if asked, passes the reloaded
 * active and enabled flags to the edit state.
 */
package app.ui.security

import kotlinx.coroutines.delay
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel

internal suspend fun EvnoRelViewModel.addItemResultCoroutine(refreshState: Boolean) {
    loadToolDetails()
    delay(ItemDetailRewriteState.REWRITE_DELAY)

    if (refreshState) {
        // A missing details object counts as false for both flags.
        val isActive = currentToolDetails()?.isActive == true
        val isEnabled = currentToolDetails()?.isEnabled == true
        refreshEditState(isActive, isEnabled)
    }
}
