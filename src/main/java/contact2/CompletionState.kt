/*
 * Declares a view state with two boolean flags: isDone and completed.
 */
package contact2

import app.viewmodel.BaseViewModel

interface CompletionState : BaseViewModel.ViewState {

    val isDone: Boolean

    val completed: Boolean
}
