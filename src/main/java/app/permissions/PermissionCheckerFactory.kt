/*
 * Supplies Dagger with a new PermissionChecker, built from the application Context, on each get()
 * call.
 */
package app.permissions

import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import dagger.internal.Factory
import javax.inject.Provider

class PermissionCheckerFactory (
    applicationContextFactory: ApplicationModule_ProvideApplicationContextFactory
): Factory<PermissionChecker> {
    /**
     * Keeps the context factory as a Provider<Context>, so each get() asks it for the Context
     * rather than caching one.
     */
    private val provider: Provider<Context> = applicationContextFactory

    override fun get(): PermissionChecker {
        return PermissionChecker(provider.get())
    }
}
