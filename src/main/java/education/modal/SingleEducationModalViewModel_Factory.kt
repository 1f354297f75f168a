/*
 * Builds SingleEducationModalViewModel from params stored in a SavedStateHandle under
 * "single_education_modal_params" and a value from the first provider. Unlike
 * EducationModalViewModel_Factory, it passes the whole params object on, and the view model builds
 * its own initial state from it.
 */
package education.modal

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import core.AppSettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import onekey.compose.controls.SingleEducationModalParams

class SingleEducationModalViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<SingleEducationModalViewModel> {
  private val coroutineScopeProvider: Provider<AppSettingsStore> = coroutineScope

  private val savedStateHandleProvider: Provider<SavedStateHandle> = savedStateHandleProvider

  override fun get(): SingleEducationModalViewModel {
    val params = savedStateHandleProvider.get().get<SingleEducationModalParams>("single_education_modal_params")
    // Missing params throw IllegalStateException with this message before any view model is built.
    checkNotNull(params) {
      "Required parameter with name `single_education_modal_params` and type `onekey.compose.controls.SingleEducationModalParams` is missing from SavedStateHandle."
    }
    // The first provider's value becomes the view model's appSettingsStore argument, which also
    // hosts its success-dismiss coroutine.
    val coroutineScope = coroutineScopeProvider.get()
    return SingleEducationModalViewModel(coroutineScope, params)
  }

  companion object {
    /**
     * Static entry point that passes both arguments unchanged to the constructor.
     */
    @JvmStatic
    fun create(
        coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
        savedStateHandleProvider: Provider<SavedStateHandle>,
    ): SingleEducationModalViewModel_Factory {
      return SingleEducationModalViewModel_Factory(coroutineScope, savedStateHandleProvider)
    }
  }
}
