/*
 * These are the view state flags the change-email screen reads: whether the change button is
 * enabled and whether the email check mark shows.
 */
package ui.changeemail

import app.viewmodel.BaseViewModel

interface ChangeEmailStateContract : BaseViewModel.ViewState {
  val changeEmailEnabled: Boolean
  val emailCheckBoxVisible: Boolean
}
