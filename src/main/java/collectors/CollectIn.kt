package collectors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Receives every element of the channel in [scope] and hands it to [action], until the scope ends.
 */
fun <T> ReceiveChannel<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch {
        for (element in this@collectIn) action(element)
    }
