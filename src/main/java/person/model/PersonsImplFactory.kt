/*
 * Dagger factory that creates a new PersonsImpl on every get call. It pulls a PersonDao, a
 * PersonApi and a coroutine scope from its providers and passes them in as database, apiService
 * and coroutineScope.
 */
package person.model

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider

class PersonsImplFactory(
    private val databaseProvider: Provider<PersonDao>,
    private val dispatcherProvider: Provider<PersonApi>,
    private val coroutineScopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<PersonsImpl> {
    override fun get(): PersonsImpl {
        return PersonsImpl(
            database = databaseProvider.get(),
            apiService = dispatcherProvider.get(),
            coroutineScope = coroutineScopeProvider.get()
        )
    }
}
