/*
 * Dagger factory that, on each get, reads the application Context from the injected provider and
 * returns a new SettingsNavigator built with it, typed as Any.
 */
package app.navigation3

import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory
import dagger.internal.Factory
import javax.inject.Provider

class SettingsNavigatorFactory(contextFactory: ApplicationModule_ProvideApplicationContextFactory) : Factory<Any> {
    @JvmField
    val contextProvider: Provider<Context> = contextFactory

    override fun get(): Any {
        val context: Context = this.contextProvider.get()
        return SettingsNavigator(context)
    }
}
