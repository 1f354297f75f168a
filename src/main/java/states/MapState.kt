package states

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** [state] seen through [transform]: it changes when the transformed value does. */
@Composable
fun <T, R> mapState(state: State<T>, transform: (T) -> R): State<R> = remember(state, transform) { derivedStateOf { transform(state.value) } }
