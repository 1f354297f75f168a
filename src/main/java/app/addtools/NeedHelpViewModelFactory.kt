package app.addtools

import K9.o_2
import dagger.internal.Factory
import javax.inject.Provider
import person.model.PersonRepository

class NeedHelpViewModelFactory(
    private val coroutineScope: Provider<o_2>,
    private val persons: Provider<PersonRepository>
) : Factory<NeedHelpViewModel> {

    companion object {
        /**
         * This lets Java callers write NeedHelpViewModelFactory.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            coroutineScope: Provider<o_2>,
            persons: Provider<PersonRepository>
        ) = NeedHelpViewModelFactory(
            coroutineScope = coroutineScope,
            persons = persons
        )
    }

    /**
     * Both providers are read on every call, so each get() builds a fresh view model.
     */
    override fun get(): NeedHelpViewModel = NeedHelpViewModel(
        scope = coroutineScope.get(),
        persons = persons.get()
    )

}
