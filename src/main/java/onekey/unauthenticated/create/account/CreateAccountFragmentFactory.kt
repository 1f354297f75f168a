/*
 * Dagger factory that builds a new CreateAccountFragment on each get, taking the assisted factory
 * and Results from their providers.
 */
package onekey.unauthenticated.create.account

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class CreateAccountFragmentFactory(
    private val assistedFactory: Provider<CreateAccountViewModel.AssistedFactory>,
    private val results: Provider<Results>
) :
    Factory<CreateAccountFragment> {
    override fun get() = CreateAccountFragment(assistedFactory.get(), results.get())
}
