package app.delay

import app.tls.TlsController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block that puts [state]'s delay in force, as its scope launches it ([continuation] is the launch's to give). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TlsDelayUpdate(state: TlsController.DelayState, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.delays.value = state.delay }
