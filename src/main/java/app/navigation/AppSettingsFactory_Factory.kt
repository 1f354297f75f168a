/*
 * Dagger factory for AppSettingsFactory: create() only wraps the context factory, and nothing is
 * cached between calls.
 */
package app.navigation

import dagger.internal.Factory
import app.navigation3.AppSettingsFactory
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory

/** Builds a new [AppSettingsFactory] on each get(), over the application's context. */
class AppSettingsFactory_Factory(
  private val contextFactory: ApplicationModule_ProvideApplicationContextFactory,
) : Factory<AppSettingsFactory> {
  /**
   * Hands the context factory itself, not a context taken from it, to the constructor.
   */
  override fun `get`(): AppSettingsFactory = AppSettingsFactory(contextFactory)

  companion object {
    @JvmStatic
    fun create(contextFactory: ApplicationModule_ProvideApplicationContextFactory): AppSettingsFactory_Factory =
        AppSettingsFactory_Factory(contextFactory)
  }
}
