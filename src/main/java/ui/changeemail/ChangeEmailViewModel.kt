/*
 * Holds the change-email screen's state: two observable flags that the fragment sets, plus the
 * typed email and password. On a click event it publishes a ChangeEmailEvent to Results under the
 * key it was built with. Any value that was never typed is replaced by an empty string.
 */
package ui.changeemail

import androidx.lifecycle.ViewModelProvider
import person.model.ChangeEmailEvent
import onekey.base.ui.navigation.results.ResultKey
import app.results.Results
import app.viewmodel.ActivityAwareViewModel
import viewmodelfactory.ViewModelFactoryBase

class ChangeEmailViewModel(
  coroutineScope: coroutines.CoroutineScope2,
  private val navigation: ChangeEmailNavigator,
  private val results: Results,
  private val resultKey: ResultKey<ChangeEmailEvent>
) : ActivityAwareViewModel<ChangeEmailStateContract>(coroutineScope) {

  inner class ChangeEmailViewState : ChangeEmailStateContract {
    /**
     * Both flags start false, so the button stays disabled and no check mark shows until a valid
     * email is typed.
     */
    override var emailCheckBoxVisible: Boolean by ObservableViewState(false)
    override var changeEmailEnabled: Boolean by ObservableViewState(false)
  }

  override val viewState: ChangeEmailViewState = ChangeEmailViewState()

  var newEmail: String? = null
  var confirmEmail: String? = null

  fun handleViewEvent(event: ChangeEmailViewEvent) = when (event) {
    // The event holds the new email first and the password text second.
    ChangeEmailViewEvent.ClickChangeEmail -> results.setResult(resultKey, ChangeEmailEvent(newEmail.orEmpty(), confirmEmail.orEmpty()))
  }

  interface ChangeEmailViewModelFactory :
    ViewModelFactoryBase<ChangeEmailViewModel> {
    /**
     * The result key is passed in per screen because it comes from the fragment arguments, not
     * from injection.
     */
    fun create(resultKey: ResultKey<ChangeEmailEvent>): ViewModelProvider.Factory
  }
}
