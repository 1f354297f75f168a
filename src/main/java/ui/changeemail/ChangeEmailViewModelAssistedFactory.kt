/*
 * Implements the view model factory interface. For a given result key it returns a
 * ViewModelProvider.Factory that builds ChangeEmailViewModel, fetching the scope, navigator and
 * results from their providers each time a view model is created.
 */
package ui.changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import person.model.ChangeEmailEvent
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKey
import app.results.Results

class ChangeEmailViewModelAssistedFactory(
  private val coroutineScope: Provider<coroutines.CoroutineScope2>,
  private val navigation: Provider<ChangeEmailNavigator>,
  private val results: Provider<Results>,
) : ChangeEmailViewModel.ChangeEmailViewModelFactory {
  override fun create(resultKey: ResultKey<ChangeEmailEvent>): ViewModelProvider.Factory {
    return object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The result key is captured once per create call, while the other three values come fresh
        // from their providers.
        return ChangeEmailViewModel(
          coroutineScope.get(),
          navigation.get(),
          results.get(),
          resultKey
        ) as VM
      }
    }
  }
}
