/*
 * Builds ContactViewModelFactoryImpl. The concrete scope and profile factories passed to the
 * constructor are treated as providers, together with the Results provider. get passes the stored
 * providers along unchanged, so each call yields a new factory impl sharing the same providers.
 */
package contact2

import app.coroutines.CoroutineScope2
import app.results.Results
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import onekey.surveys.networkuser.ContactInfo
import profile.repository.ProfileViewModelFactory
import profile.repository.UserProfileSource

@Suppress("UNCHECKED_CAST")
class ContactViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    userAccount: ProfileViewModelFactory,
    results: Provider<Results>,
) : Factory<ContactViewModelFactoryImpl> {
    /**
     * This assignment compiles only because the scope factory type is itself a Provider of
     * CoroutineScope2.
     */
    private val coroutineScope: Provider<CoroutineScope2> = coroutineScope
    /**
     * At runtime the cast checks only that the object is a Provider. Its element type is erased,
     * so a mismatch would surface only when a UserProfileSource is read from it.
     */
    private val userAccount: Provider<UserProfileSource> = userAccount as Provider<UserProfileSource>
    private val results: Provider<Results> = results

    override fun get(): ContactViewModelFactoryImpl {
        val scopeProvider = coroutineScope
        val userAccountProvider = userAccount
        val resultsProvider = results
        return ContactViewModelFactoryImpl(scopeProvider, userAccountProvider, resultsProvider)
    }
}
