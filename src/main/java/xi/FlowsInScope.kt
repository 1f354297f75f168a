package xi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn

/** The latest value of each of [flows], emitted whenever any of them emits (once every one has emitted). */
fun combineInScope(flows: List<Flow<*>>): Flow<List<Any?>> = combine(flows) { values -> values.toList() }

/** Runs this flow in [scope] at once and shares what it emits with every collector. */
fun <T> Flow<T>.asSharedFlow(scope: CoroutineScope): SharedFlow<T> = shareIn(scope, SharingStarted.Eagerly)
