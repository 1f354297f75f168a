package lifecycleutils

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** The scope that [viewModel]'s work runs in: its own, cancelled as it is cleared. */
fun coroutineScopeOf(viewModel: BaseViewModel<*>): CoroutineScope = viewModel
