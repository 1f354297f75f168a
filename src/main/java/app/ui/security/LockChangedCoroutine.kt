/*
 * Sends a lock or unlock request with LockCode.HIGH to the baseline tool and waits for the result
 * before anything else runs.
 */
package app.ui.security

import app.sync.LockEditSupport
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelViewModel
import device.connection.LockCode

internal suspend fun EvnoRelViewModel.lockChangedCoroutine(locked: Boolean) {
    val result = if (locked) {
        baselineTool.lock(LockCode.HIGH).await()
    } else {
        baselineTool.unlock(LockCode.HIGH).await()
    }

    if (!result) {
        // On failure, the retry block reapplies the same requested state; analytics are logged
        // only after success, and only for tools that support ROPS lock.
        retryLockChange { applyLockState(locked) }
    } else if (LockEditSupport.supportsRopsLock(this.baselineTool)) {
        analytics.logROPSLockEditEvent()
    }
}
