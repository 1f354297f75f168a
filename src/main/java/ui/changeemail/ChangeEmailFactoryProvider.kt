/*
 * Builds the assisted factory for the change-email view model from three providers: a coroutine
 * scope, a navigator and the results store. The navigator provider is RootNavigationFactory, cast
 * without a check to a provider of ChangeEmailNavigator.
 */
package ui.changeemail

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results
import app.nav.root.RootNavigationFactory

class ChangeEmailFactoryProvider(
  coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
  resultsProvider: Provider<Results>
) : Factory<ChangeEmailViewModelAssistedFactory> {

  /**
   * The scope factory is stored directly as a provider of CoroutineScope2, with no wrapping.
   */
  private val coroutineScopeProvider: Provider<coroutines.CoroutineScope2> = coroutineScopeProvider
  @Suppress("UNCHECKED_CAST")
  private val navigationProvider: Provider<ChangeEmailNavigator> =
    RootNavigationFactory as Provider<ChangeEmailNavigator>
  private val resultsProvider = resultsProvider

  /**
   * Each call returns a new assisted factory, and every one of them shares these same three
   * providers.
   */
  override fun get(): ChangeEmailViewModelAssistedFactory = ChangeEmailViewModelAssistedFactory(
    coroutineScopeProvider,
    navigationProvider,
    resultsProvider
  )
}
