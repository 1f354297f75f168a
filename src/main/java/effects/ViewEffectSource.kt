package effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A view model as its screen sees it: the scope it works in, its state, and the effects it sends. */
interface ViewEffectSource {
    val coroutineScope: CoroutineScope
    val state: StateFlow<Any>
    val viewEffects: Flow<ViewEffect>
}
