/*
 * Dagger-style factory that builds a BrateNorImpl from an API provider and a scope provider.
 */
package bratenor

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import scopes.ToolCoroutineScope

class BrateNorImplFactory(
    private val apiProvider: Provider<BrateNorApi>,
    scopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory,
) : Factory<BrateNorImpl> {
    /**
     * Held as Provider<ToolCoroutineScope> so get() can pass its scope straight to
     * BrateNorImpl.
     */
    private val scopeProvider: Provider<ToolCoroutineScope> = scopeProvider

    /**
     * Both providers are queried on every call, so each get() constructs a new BrateNorImpl around
     * whatever api and scope those providers hand out at that moment.
     */
    override fun get(): BrateNorImpl {
        val api = apiProvider.get()
        val scope = scopeProvider.get()
        return BrateNorImpl(
            api,
            scope,
        )
    }
}
