/*
 * A view model that hands its coroutine scope and a new BaseUtil to MviViewModel, and keeps the
 * given navigation as a public property.
 */
package app.compose.screen

import app.state.BaseUtil
import kotlinx.coroutines.CoroutineScope
import mvi.MviViewModel

class RowsViewModel(
    coroutineScope: CoroutineScope,
    val navigation: Navigation) :
	MviViewModel<BaseUtil>(coroutineScope, BaseUtil()) {
}
