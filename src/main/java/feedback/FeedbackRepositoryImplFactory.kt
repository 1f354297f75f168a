package feedback

import dagger.internal.Factory
import L9.a_2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import scopes.ToolCoroutineScope

/**
 * The scope comes from the IO coroutine scope provider, which is where postAppReviewWithCallback
 * runs.
 */
class FeedbackRepositoryImplFactory(val serviceProvider : a_2<FeedbackApi>, coroutineScopeProvider : CoroutineScopeModule_ProvideIOCoroutineScopeFactory) : Factory<Any> {
  val coroutineScopeProvider : a_2<ToolCoroutineScope> = coroutineScopeProvider

  override fun get(): Any = FeedbackRepositoryImpl(service=serviceProvider.get(), coroutineScope=coroutineScopeProvider.get())
}
