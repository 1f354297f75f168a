package app.divisions.data

import dagger.internal.Factory
import javax.inject.Provider

/** Hands on the app's divisions. */
class DivisionRepositoryFactory(
    private val divisions: Provider<DivisionRepository>
) : Factory<DivisionRepository> {
    override fun get(): DivisionRepository = divisions.get()
}

/** The name under which the account profile's generated factory takes the divisions' provider. */
typealias DivisionRepository_Factory = DivisionRepositoryFactory
