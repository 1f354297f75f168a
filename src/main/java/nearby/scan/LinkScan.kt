package nearby.scan

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that opens [linkScope]'s link in the background mode, as its scope launches it while the app turns
 * inactive ([continuation] is the launch's to give).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LinkScan(linkScope: LinkScope, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { linkScope.open(LinkScope.Mode.BACKGROUND, false) }
