/*
 * Builds NeedHelpViewModel instances for dependency injection. It holds providers rather than
 * values, so each get call pulls a scope and a repository from them at that moment.
 */
package app.addtools

import scopes.ViewModelCoroutineScope
import dagger.internal.Factory
import javax.inject.Provider
import person.model.PersonRepository

class NeedHelpViewModelFactory(
    private val coroutineScope: Provider<ViewModelCoroutineScope>,
    private val persons: Provider<PersonRepository>
) : Factory<NeedHelpViewModel> {

    companion object {
        /**
         * Static so Java callers can call create on the class; it only wraps the two providers.
         */
        @JvmStatic
        fun create(
            coroutineScope: Provider<ViewModelCoroutineScope>,
            persons: Provider<PersonRepository>
        ) = NeedHelpViewModelFactory(
            coroutineScope = coroutineScope,
            persons = persons
        )
    }

    /**
     * Each call resolves both providers and returns a new view model.
     */
    override fun get(): NeedHelpViewModel = NeedHelpViewModel(
        scope = coroutineScope.get(),
        persons = persons.get()
    )

}
