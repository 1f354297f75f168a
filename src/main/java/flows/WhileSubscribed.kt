package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** Shares this flow in [scope] only while someone collects it. */
fun <T> SharedFlow<T>.whileSubscribed(scope: CoroutineScope): Flow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed())
