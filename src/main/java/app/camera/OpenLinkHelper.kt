package app.camera

import kotlinx.coroutines.CoroutineScope
import nearby.scan.LinkScope
import kotlin.coroutines.Continuation

/** The work that opens a tool link, as a block that its scope launches. */
object OpenLinkHelper {
    /** The block that opens [owner]'s link in [mode] ([scope] and [continuation] are the launch's to give). */
    @Suppress("UNUSED_PARAMETER")
    fun createBlock(scope: LinkScope, owner: LinkScope, mode: LinkScope.Mode, mainEntry: Boolean, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
        { owner.open(mode, mainEntry) }
}
