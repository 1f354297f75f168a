/*
 * Keeps a user name in view state, filled once from the current person when the source flow is
 * collected.
 */
package app.addtools

import scopes.ViewModelCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mvi.MviViewModel
import person.model.PersonRepository

class NeedHelpViewModel(
    scope: ViewModelCoroutineScope,
    persons: PersonRepository
) : MviViewModel<NeedHelpViewModel.State>(scope, NeedHelpViewModel.State()) {

    data class State(val userName: String = "")

    /**
     * The flow emits no values; it only updates state, and ends early at either missing value,
     * leaving userName empty.
     */
    override val sourceFlows: List<Flow<Unit>> = listOf(
        flow {
            val person = persons.getCurrentPerson() ?: return@flow

            /**
             * First name wins; the last name is used only when the first name is null, and both
             * null leave the state as it was.
             */
            val name = person.firstName ?: person.lastName ?: return@flow

            /**
             * copy keeps every other state field and changes only userName.
             */
            updateState { copy(userName = name) }
        }
    )


}
