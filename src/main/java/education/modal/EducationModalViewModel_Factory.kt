/*
 * Builds EducationModalViewModel from params stored in a SavedStateHandle and a value from the
 * first provider. get reads the params under "education_modal_params" and stops with an error if
 * they are absent. Only the params' elements go into the initial EducationModalViewState, which
 * the view model then owns.
 */
package education.modal

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import core.AppSettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import onekey.compose.controls.EducationModalParams

class EducationModalViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<EducationModalViewModel> {
  private val coroutineScopeProvider: Provider<AppSettingsStore> = coroutineScope

  private val savedStateHandleProvider: Provider<SavedStateHandle> = savedStateHandleProvider

  override fun get(): EducationModalViewModel {
    val params = savedStateHandleProvider.get().get<EducationModalParams>("education_modal_params")
    // checkNotNull throws IllegalStateException with this message when the handle has no entry
    // under the key, for example when the arguments were set without this key.
    checkNotNull(params) {
      "Required parameter with name `education_modal_params` and type `onekey.compose.controls.EducationModalParams` is missing from SavedStateHandle."
    }
    // Both providers are asked on every get call, so each view model is built from the handle
    // current at that moment.
    val coroutineScope = coroutineScopeProvider.get()
    // Only the pages go into the state, and the other params fields are not used here.
    return EducationModalViewModel(coroutineScope, EducationModalViewState(params.elements))
  }

  companion object {
    /**
     * Static entry point that passes both arguments unchanged to the constructor.
     */
    @JvmStatic
    fun create(
        coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
        savedStateHandleProvider: Provider<SavedStateHandle>,
    ): EducationModalViewModel_Factory {
      return EducationModalViewModel_Factory(coroutineScope, savedStateHandleProvider)
    }
  }
}
