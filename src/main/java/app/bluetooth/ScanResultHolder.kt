/*
 * Shares nullable scan results with no replay, so late collectors miss earlier ones; the huge
 * oldest-dropping buffer means emitting never suspends.
 */
package app.bluetooth

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ScanResultHolder {
    val scanResults: MutableSharedFlow<ScanResult?> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
