/*
 * Creates a FeedbackRepositoryImpl from the FeedbackApi provider and the IO coroutine scope
 * factory, reading both providers again at each get call.
 */
package feedback

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import scopes.ToolCoroutineScope

class FeedbackRepositoryImplFactory(val serviceProvider : Provider<FeedbackApi>, coroutineScopeProvider : CoroutineScopeModule_ProvideIOCoroutineScopeFactory) : Factory<Any> {
  /**
   * Assigned without a cast, so the scope factory must itself be a Provider of ToolCoroutineScope.
   */
  val coroutineScopeProvider : Provider<ToolCoroutineScope> = coroutineScopeProvider

  override fun get(): Any = FeedbackRepositoryImpl(service=serviceProvider.get(), coroutineScope=coroutineScopeProvider.get())
}
