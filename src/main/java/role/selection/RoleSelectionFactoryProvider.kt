/*
 * Dagger-style factory that produces a RoleSelectionFactoryImpl wired with the coroutine scope
 * factory and the roles provider; each get call returns a new instance.
 */
package role.selection

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import coroutine.AppCoroutineScope
import dagger.internal.Factory
import javax.inject.Provider
import roledata.RolesRepository

class RoleSelectionFactoryProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val rolesProvider: Provider<RolesRepository>,
) : Factory<RoleSelectionFactoryImpl> {
    /**
     * The generated scope factory is held as a Provider so that RoleSelectionFactoryImpl can call
     * get on it for every view model it builds.
     */
    private val coroutineScopeProvider: Provider<AppCoroutineScope> = coroutineScopeFactory

    override fun get() =
        RoleSelectionFactoryImpl(coroutineScopeProvider, rolesProvider)
}
