/*
 * Dagger factory that builds the uploads repository. It takes the API from its provider and the
 * coroutine scope from the generated IO scope factory.
 */
package app.uploads

import dagger.internal.Factory
import javax.inject.Provider
import app.coroutines.ToolCoroutineScope
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import images.api.ImageUploadApi

class UploadsRepositoryProvider(
    private val apiProvider: Provider<ImageUploadApi>,
    scopeFactory: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<UploadsRepository> {
  /**
   * The scope factory is stored under its Provider<ToolCoroutineScope> type, which this assignment
   * requires it to implement.
   */
  private val scopeProvider: Provider<ToolCoroutineScope> = scopeFactory

  override fun get(): UploadsRepository {
    // There is no caching, so each get() returns a new UploadsRepositoryImpl.
    return UploadsRepositoryImpl(apiProvider.get(), scopeProvider.get())
  }
}
