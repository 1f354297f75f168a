package events

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Whether a screen's warning shows, as its events give it. */
typealias EventSource = Flow<Boolean>

/** Collects [source] into [flag] (the screen's warning flag); the continuation is the compiled block's own, none here. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EventSourceCollector(source: EventSource, flag: MutableState<Boolean>, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { source.collect { flag.value = it } }
