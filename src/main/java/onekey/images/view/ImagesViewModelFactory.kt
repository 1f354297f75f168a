/*
 * Builds an ImagesViewModel from injected providers, reading PhotoUrl and TopBarTitle from the
 * saved state handle each time get is called.
 */
package onekey.images.view

import androidx.lifecycle.SavedStateHandle
import app.nav.alt.AltNavigationFactory
import dagger.internal.Factory
import javax.inject.Provider
import scopes.ViewModelCoroutineScope

class ImagesViewModelFactory(
  private val coroutineScope: Provider<ViewModelCoroutineScope>,
  private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<ImagesViewModel> {
  /**
   * AltNavigationFactory is cast to a provider of ImagesNavigator; because of erasure, the generic
   * type argument is not checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  val navigation: Provider<ImagesNavigator> = AltNavigationFactory as Provider<ImagesNavigator>
  override fun get(): ImagesViewModel {
    val photoUrl: String
    val topBarTitle: String

    // The handle provider is queried separately for each key, and a missing key throws
    // IllegalStateException before any view model is built.
    photoUrl = savedStateHandleProvider.get()["PhotoUrl"]
      ?: throw IllegalStateException("Required parameter with name `PhotoUrl` and type `kotlin.String` is missing from SavedStateHandle.")
    topBarTitle = savedStateHandleProvider.get()["TopBarTitle"]
      ?: throw IllegalStateException("Required parameter with name `TopBarTitle` and type `kotlin.String` is missing from SavedStateHandle.")
    return ImagesViewModel(
      coroutineScope.get(),
      navigation.get(),
      photoUrl,
      topBarTitle
    )
  }
}
