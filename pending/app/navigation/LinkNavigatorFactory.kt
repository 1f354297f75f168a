/*
 * Builds a new LinkNavigator on each get call, reading the Context from the application-context
 * provider at that moment.
 */
package app.navigation

import G9.d_2
import L9.a_2
import android.content.Context
import com.ralvalia.onekey.core.di.modules.ApplicationModule_ProvideApplicationContextFactory

class LinkNavigatorFactory(
  contextFactory: ApplicationModule_ProvideApplicationContextFactory
) : d_2<LinkNavigator> {

  val contextProvider: a_2<Context> = contextFactory

  override fun get() = LinkNavigator(contextProvider.get())
}
