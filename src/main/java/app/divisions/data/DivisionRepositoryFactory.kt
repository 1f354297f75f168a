package app.divisions.data

import dagger.internal.Factory
import javax.inject.Provider

/** Hands on the app's divisions. */
class DivisionRepositoryFactory(
    private val divisions: Provider<DivisionRepository>
) : Factory<DivisionRepository> {
    override fun get(): DivisionRepository = divisions.get()
}
