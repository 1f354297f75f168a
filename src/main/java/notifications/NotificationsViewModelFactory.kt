/*
 * Dagger factory that builds a NotificationsViewModel from a main coroutine scope provider and the
 * NavigationFactory singleton, fetching a value from each on every get call.
 */
package notifications

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import slider.NavigationFactory

class NotificationsViewModelFactory(
  mainCoroutineScopeFactory: CoroutineScopeModule_ProvideMainCoroutineScopeFactory
) : Factory<NotificationsViewModel> {
  /**
   * The scope factory passed in serves directly as the coroutine scope provider.
   */
  val coroutineScopeProvider: Provider<scopes.ViewModelCoroutineScope> = mainCoroutineScopeFactory

  /**
   * The shared NavigationFactory singleton is cast and used as the Navigation provider.
   */
  @Suppress("UNCHECKED_CAST")
  val navigationProvider: Provider<Navigation> = NavigationFactory.INSTANCE as Provider<Navigation>

  override fun get(): NotificationsViewModel {
    val coroutineScope = coroutineScopeProvider.get()
    val navigationEffects = navigationProvider.get()
    return NotificationsViewModel(
      coroutineScope,
      navigationEffects
    )
  }
}
