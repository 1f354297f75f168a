package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** Shares this flow in [scope] only while someone collects it. */
fun <T> SharedFlow<T>.whileSubscribed(scope: CoroutineScope): Flow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed())

/** Shares this flow for as long as [viewModel] lives, replaying the latest value to each new collector. */
fun <T> Flow<T>.shareInViewModel(viewModel: CoroutineScope): SharedFlow<T> =
    shareIn(viewModel, SharingStarted.Eagerly, replay = 1)

/** [shareInViewModel], under the name that the legacy tool management calls. */
fun <T> Flow<T>.toSharedFlow(viewModel: CoroutineScope): SharedFlow<T> = shareInViewModel(viewModel)

/** [shareInViewModel], under the name that the kit detail calls. */
fun <T> Flow<T>.shareInScope(viewModel: CoroutineScope): SharedFlow<T> = shareInViewModel(viewModel)
