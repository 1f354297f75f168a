/*
 * Builds a ButtonStyle from three providers: coroutine scope, navigation and resources. Two
 * providers come from the constructor, while navigation is always the DefaultNavigationProvider
 * object, so every instance shares it.
 */
package app.drivemode.settings

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import scopes.CoroutineScope2
import nordabex.SetupHost

class NavigationViewModelFactory(coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory, resourceProvider: AppResourceProvider_Factory) : Factory<Any> {
  val coroutineScope: Provider<CoroutineScope2> = coroutineScope

  /**
   * The cast only checks that the object is a Provider; its type argument is erased and not
   * verified.
   */
  val navigation: Provider<SetupHost> = DefaultNavigationProvider as Provider<SetupHost>

  /**
   * Same unchecked generic cast for the injected resource factory; the coroutine scope above is
   * assigned without one.
   */
  val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

  // The providers themselves are handed over, not their values
  override fun get(): Any = ButtonStyle(
      coroutineScope = coroutineScope,
      navigation = navigation,
      resourceProvider = resourceProvider
  )
}
